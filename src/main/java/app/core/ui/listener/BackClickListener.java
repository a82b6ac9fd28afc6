/*
 * Finishes the given activity exactly as CancelClickListener does, under a second name.
 */
package app.core.ui.listener;

import android.app.Activity;

/**
 * Closes the screen, as Cancel does.
 */
public class BackClickListener extends CancelClickListener {
    public BackClickListener(Activity activity) {
        super(activity);
    }
}
