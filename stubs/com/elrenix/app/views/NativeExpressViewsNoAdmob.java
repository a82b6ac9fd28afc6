// Stand-in for the ad network's native ad view: an empty view; load() loads nothing.
package com.elrenix.app.views;

import android.content.Context;
import android.view.View;

public class NativeExpressViewsNoAdmob extends View {
    public NativeExpressViewsNoAdmob(Context context) {
        super(context);
    }

    public void load() {
    }
}
