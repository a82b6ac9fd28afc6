/*
 * Click listener for the Play button. It reads the owner activity's stored links through the
 * DetailClickHolder callback and removes the brackets. It passes the result to playLink and then
 * dismisses the dialog.
 */
package app.dialog.listener;

import android.app.Dialog;
import android.view.View;

import com.elrenix.app.activity.DetailClickHolder;
import com.elrenix.app.activity.DetailMoviesActivity;

public class PlayLinkListener implements View.OnClickListener {
    public final ListenerHolder.Callback callback;
    public final Dialog dialog;

    public PlayLinkListener(ListenerHolder holder, ListenerHolder.Callback callback, Dialog dialog) {
        super();
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // strips the square brackets from the stored link
        String url = ((DetailClickHolder) this.callback).owner.details.links.replaceAll("\\[", "").replaceAll("]", "");
        // The links are read from the same owner that plays them. A stored value such as [x]
        // reaches playLink as x.
        DetailMoviesActivity act = ((DetailClickHolder) this.callback).owner;
        act.playLink(url);
        // The dismiss comes after playLink returns, so if playLink throws, the dialog stays open.
        dialog.dismiss();
    }
}
