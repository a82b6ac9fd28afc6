/*
 * Click listener for the Hide button. It hides the shared dialog and swallows any exception the
 * call throws.
 */
package app.dialog.listener;

import android.app.Dialog;
import android.view.View;

public class DismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissListener(ListenerHolder holder, Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // The dialog is hidden rather than dismissed, so it can be shown again.
            this.dialog.hide();
        } catch (Exception ignored) {
        }
    }
}
