/*
 * Finishes the activity it was built with when its view is clicked, and keeps a reference to that
 * activity for as long as the view holds the listener.
 */
package app.core.ui.listener;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen.
 */
public class CancelClickListener implements View.OnClickListener {
    public final Activity activity;

    public CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
