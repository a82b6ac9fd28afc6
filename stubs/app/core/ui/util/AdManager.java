// Stand-in for the ad network's interstitial manager: no ad is ever loaded, so each request fails.
package app.core.ui.util;

import android.app.Activity;

public class AdManager {
    public interface AdListener {
        void onAdLoaded();

        void onAdClosed();

        void onAdFailed();
    }

    public void showAd(Activity activity, AdListener listener) {
        listener.onAdFailed();
    }
}
