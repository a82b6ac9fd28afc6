/*
 * Handles the player screen's button for all apps by wrapping a video view of the activity's
 * stream URL in the system chooser.
 */
package app.core.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elrenix.app.activity.SelectPlayerActivity;

/**
 * Lets the system ask which app plays the stream.
 */
public class AllClickListener implements View.OnClickListener {
    public final SelectPlayerActivity activity;

    public AllClickListener(SelectPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // playerUrl is set by PlayerCallback when the address answer arrives; this reads the
        // field's value at the moment of the tap.
        intent.setDataAndType(Uri.parse(activity.playerUrl), "video/*");
        activity.startActivity(Intent.createChooser(intent, "Play with"));
    }
}
