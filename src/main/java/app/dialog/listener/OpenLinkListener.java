/*
 * Click listener for the Open button. It opens the stored URL with an ACTION_VIEW intent through
 * the activity, then hides the dialog.
 */
package app.dialog.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenLinkListener implements View.OnClickListener {

    public final String url;
    public final Activity activity;
    public final Dialog dialog;

    public OpenLinkListener(ListenerHolder holder, String url, Activity activity, Dialog dialog) {
        super();
        this.url = url;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate the string, so whatever link the holder was given becomes
        // the intent data as is.
        browserIntent.setData(Uri.parse(url));
        this.activity.startActivity(browserIntent);
        // Only the hide call is wrapped. An exception from startActivity propagates, and the
        // dialog stays showing.
        try {
            this.dialog.hide();
        } catch (Exception ignored) {
        }
    }
}
