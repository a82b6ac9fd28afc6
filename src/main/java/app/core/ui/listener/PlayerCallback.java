/*
 * Handles the answer that gives the caller's address. On the UI thread it stores the stream id and
 * URL on SelectPlayerActivity, asks the package manager which apps can view that URL as video, and
 * lists them as chips. Each app becomes a Player in activity.players and a GenreItem in the list
 * at the same index, and the chip's value is the package a tap starts. A failed request changes
 * nothing, so the loading text stays visible.
 */
package app.core.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.adapter.MovieAdapter;
import app.core.main.network.HttpClient;
import app.core.model.GenreItem;
import app.core.model.Player;

import com.elrenix.app.activity.SelectPlayerActivity;

import java.util.ArrayList;

/**
 * Takes the caller's address as a number, builds the stream's URL and lists the apps that can
 * play it; a tap on one plays the stream in that app.
 */
public class PlayerCallback implements HttpClient.HttpResponseCallback {
    public final SelectPlayerActivity activity;
    public final String id;
    public final String sub;

    public PlayerCallback(SelectPlayerActivity activity, String id, String sub) {
        this.activity = activity;
        this.id = id;
        this.sub = sub;
    }

    @Override
    public void onSuccess(final String response) {
        // Everything runs on the UI thread because it changes the activity's views and fields.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
                activity.playerId = id;
                // The URL is the media setting, then id, sub and the trimmed answer as query
                // values; it must be set before viewIntent() is called below, since that reads it.
                activity.playerUrl = prefs.getString("media", "https://media.backend.example/") + "stream.php?id=" + id + "&sub=" + sub + "&ip=" + response.trim();
                PackageManager manager = activity.getPackageManager();
                ArrayList<GenreItem> names = new ArrayList<>();
                for (ResolveInfo info : manager.queryIntentActivities(viewIntent(), 0)) {
                    Player player = new Player();
                    player.name = info.loadLabel(manager).toString();
                    player.packageName = info.activityInfo.packageName;
                    // Entries are appended in the order queryIntentActivities returns them, so
                    // activity.players and the chips line up; DetailsTest relies on the second
                    // chip starting players.get(1).
                    activity.players.add(player);
                    GenreItem item = new GenreItem();
                    item.name = player.name;
                    item.value = player.packageName;
                    names.add(item);
                }
                activity.subtitleList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                activity.subtitleList.setAdapter(new MovieAdapter(activity, names, new MovieAdapter.MovieClickListener() {
                    @Override
                    public void onItemClick(GenreItem item) {
                        // setPackage limits the view intent to the tapped app, whose package name
                        // was stored as the chip's value.
                        activity.startActivity(viewIntent().setPackage(item.value));
                    }
                }));
                // Hiding the loading text marks the list as filled, which is what DetailsTest
                // waits for.
                activity.loadingText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A new intent on every call, so the setPackage of a tap never changes the intent used for the
     * query.
     */
    private Intent viewIntent() {
        return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(activity.playerUrl), "video/*");
    }

    @Override
    public void onFailure() {
    }
}
