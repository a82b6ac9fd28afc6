/*
 * The constructor creates one Dialog for the activity and inflates dialog_link into it. It then
 * attaches four listeners that each receive that same dialog, so each of them closes or hides the
 * one instance it belongs to.
 */
package app.dialog.listener;

import android.app.Activity;
import android.app.Dialog;

import com.tvcrush.uk.R;

/**
 * Builds the link dialog: Play, Open, Hide and Close, each with its listener.
 */
public class ListenerHolder {
    public final Dialog dialog;

    /**
     * The link goes only to the Open listener, and the callback is shared by Play and Close. The
     * holder passes itself to every listener, but the listeners do not keep it.
     */
    public ListenerHolder(Activity activity, String link, Callback callback) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_link);
        dialog.findViewById(R.id.btnPlay).setOnClickListener(new PlayLinkListener(this, callback, dialog));
        dialog.findViewById(R.id.btnOpen).setOnClickListener(new OpenLinkListener(this, link, activity, dialog));
        dialog.findViewById(R.id.btnHide).setOnClickListener(new DismissListener(this, dialog));
        dialog.findViewById(R.id.btnClose).setOnClickListener(new CloseListener(this, callback, dialog));
    }

    /**
     * Empty interface. Play and Close cast the instance they receive to DetailClickHolder.
     */
    public interface Callback {
    }
}
