/*
 * Drives the details flow against the stub server: a tap on the first movie poster opens
 * DetailMoviesActivity, Watch shows the link dialog, and its buttons hide it, open the link, close
 * it or start SelectPlayerActivity. The player test adds two video apps to the package manager and
 * checks the stream URL, the listed apps, a direct play through one of them and the system
 * chooser. Each next activity is built by hand from the intent the previous screen started, since
 * Robolectric only records started activities.
 */
package com.elrenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import com.elrenix.app.activity.DetailMoviesActivity;
import com.elrenix.app.activity.MainActivity;
import com.elrenix.app.activity.SelectPlayerActivity;
import com.tvcrush.uk.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

public class DetailsTest extends AppTest {

    /** The details of the first movie, opened by a tap on its poster. */
    private static DetailMoviesActivity details() {
        MainActivity activity = main(R.id.btnMovies);
        // The pager label is taken as the sign that the first page has been handled before the
        // grid is read.
        waitFor(() -> texts(activity).contains("Pages (1/3)"));
        ViewGroup grid = activity.findViewById(R.id.rcMovies);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The stub's first movie has post id "1", which PostAdapter passes under "id".
        assertEquals("1", started.getStringExtra("id"));
        DetailMoviesActivity details = Robolectric.buildActivity(DetailMoviesActivity.class, started).setup().get();
        // The title is set by showDetails, which also sets the Watch listener, so watch() can
        // click it once the title shows.
        waitFor(() -> texts(details).contains("The Long Road"));
        return details;
    }

    private static Dialog watch(DetailMoviesActivity details) {
        details.findViewById(R.id.btnWatch).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void theLinkDialogHidesOpensAndCloses() {
        DetailMoviesActivity details = details();
        Dialog dialog = watch(details);
        dialog.findViewById(R.id.btnHide).performClick();
        assertFalse(dialog.isShowing());
        // Hide hides the dialog without dismissing it, so the same dialog can be shown again
        // below.
        assertFalse(shadowOf(dialog).hasBeenDismissed());

        dialog.show();
        dialog.findViewById(R.id.btnOpen).performClick();
        Intent browser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link is the stub post's links value after DetailMoviesActivity removed its brackets
        // and escaped slashes.
        assertEquals("http://127.0.0.1:" + server.port() + "/embed.php?id=1&sub=en", browser.getDataString());
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.btnClose).performClick();
        assertTrue(shadowOf(dialog).hasBeenDismissed());
    }

    @Test
    public void playOpensTheSelectPlayerThatListsVideoApps() throws Exception {
        DetailMoviesActivity details = details();
        Dialog dialog = watch(details);
        dialog.findViewById(R.id.btnPlay).performClick();
        assertTrue(shadowOf(dialog).hasBeenDismissed());
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(SelectPlayerActivity.class.getName(), play.getComponent().getClassName());

        // The apps must be registered before SelectPlayerActivity is built, since PlayerCallback
        // queries the package manager when the address answer arrives.
        ShadowPackageManager packages = shadowOf(details.getPackageManager());
        for (String app : List.of("org.play.one", "org.play.two")) {
            ComponentName player = new ComponentName(app, app + ".Player");
            packages.addActivityIfNotPresent(player);
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW, "video/*");
            // The http scheme lets the filter match the stream URL, which starts with http.
            filter.addDataScheme("http");
            packages.addIntentFilterForActivity(player, filter);
        }
        SelectPlayerActivity select = Robolectric.buildActivity(SelectPlayerActivity.class, play).setup().get();
        // PlayerCallback hides this view only after filling the list, so the asserts below see the
        // final state.
        waitFor(() -> select.findViewById(R.id.tvLoadding).getVisibility() == View.GONE);
        // The URL is the media base, id 1, sub en and the stub's address answer as ip.
        String stream = "http://127.0.0.1:" + server.port() + "/stream.php?id=1&sub=en&ip=2130706433";
        assertEquals(stream, select.playerUrl);
        assertEquals(2, select.players.size());
        ViewGroup list = select.findViewById(R.id.rcSub);
        assertEquals(2, list.getChildCount());

        // Chip order follows activity.players, so the second chip must start the second player's
        // package.
        list.getChildAt(1).performClick();
        Intent view = shadowOf(select).getNextStartedActivity();
        assertEquals(stream, view.getDataString());
        assertEquals("video/*", view.getType());
        assertEquals(select.players.get(1).packageName, view.getPackage());

        select.findViewById(R.id.btnAll).performClick();
        Intent chooser = shadowOf(select).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the same video view intent, which AllClickListener builds from
        // playerUrl.
        assertEquals(stream, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
    }
}
