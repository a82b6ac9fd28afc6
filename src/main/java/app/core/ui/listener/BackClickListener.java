package app.core.ui.listener;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
