/*
 * Click listener for the link dialog's Close button. It casts the shared callback to
 * DetailClickHolder, fails on a null callback, and otherwise dismisses the dialog.
 */
package app.dialog.listener;

import android.app.Dialog;
import android.view.View;

import com.elrenix.app.activity.DetailClickHolder;

public class CloseListener implements View.OnClickListener {
    public final ListenerHolder.Callback callback;
    public final Dialog dialog;

    /**
     * The holder argument is accepted but not stored. Only the callback and the dialog are kept
     * for the click.
     */
    public CloseListener(ListenerHolder holder, ListenerHolder.Callback callback, Dialog dialog) {
        super();
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The cast needs the callback to be a DetailClickHolder or null. Any other Callback type
        // throws ClassCastException here, before the dialog is dismissed.
        DetailClickHolder close = (DetailClickHolder) this.callback;
        // a missing callback fails before the dialog is dismissed
        if (close == null) {
            throw null;
        }
        this.dialog.dismiss();
    }
}
