/*
 * A LinearLayout that shows one category row. init() inflates the row and finds its title and
 * list; load() then sets the title, fetches the category's first page of 12 posts, decodes and
 * parses the answer on the worker thread, and fills a horizontal PostAdapter on the UI thread. The
 * listener is told once per load, always on the UI thread, whether the row got its posts or not.
 * init() must run before load(), which uses the views it finds.
 */
package app.core.main.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.adapter.PostAdapter;
import app.core.main.network.HttpClient;
import app.core.main.util.CipherHelper;
import app.core.main.util.MovieListParser;
import app.core.model.Movie;

import com.tvcrush.uk.R;

import java.util.ArrayList;

/**
 * A titled row of one category's first 12 posters.
 */
public class ActionHelper extends LinearLayout {
    public TextView titleText;
    public RecyclerView postList;

    public interface CategoryCardListener {
        void onSuccess();

        void onFailure();
    }

    public ActionHelper(Context context) {
        super(context);
    }

    public void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_action_helper, this, true);
        titleText = findViewById(R.id.tvRowTitle);
        postList = findViewById(R.id.rcRow);
    }

    public void load(final Activity activity, String id, String title, final CategoryCardListener listener) {
        titleText.setText(title);
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Domain, then get_cat, then the id, then a fixed tail: id "7" ends the URL with
        // "7&count=12&page=1", so get_cat must end where a category id belongs.
        String url = prefs.getString("domain", "") + prefs.getString("get_cat", "") + id + "&count=12&page=1";
        new HttpClient().fetch(url, new HttpClient.HttpResponseCallback() {
            @Override
            public void onSuccess(String response) {
                final ArrayList<Movie> movies;
                try {
                    // Decoding comes before parsing because the answer may arrive encoded; a
                    // failure in either stage is reported like a network failure.
                    movies = new MovieListParser(CipherHelper.decode(activity, response), activity).parse();
                } catch (Exception e) {
                    // This calls this callback's own onFailure below, so the listener is still
                    // told on the UI thread.
                    onFailure();
                    return;
                }
                // Views may only be changed on the UI thread, and this callback runs on
                // HttpClient's worker thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        postList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                        postList.setAdapter(new PostAdapter(activity, movies, R.layout.layout_items_full));
                        listener.onSuccess();
                    }
                });
            }

            @Override
            public void onFailure() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure();
                    }
                });
            }
        });
    }
}
