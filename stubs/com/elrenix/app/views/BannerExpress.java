// Stand-in for the ad network's banner view: an empty view; load() loads nothing.
package com.elrenix.app.views;

import android.content.Context;
import android.view.View;

public class BannerExpress extends View {
    public BannerExpress(Context context) {
        super(context);
    }

    public void load() {
    }
}
