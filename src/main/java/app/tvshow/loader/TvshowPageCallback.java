/*
 * Handles the HTTP response for one page of TV shows. It may decode the body with two
 * preference-stored key pairs, reads count and pages, and parses the shows into fragment.shows. It
 * fills fragment.genres with page entries only when that list is empty. The grid, the pager and
 * the "Pages (page/pages)" label are rebuilt in runOnUiThread. Errors in onSuccess are printed and
 * swallowed, and onFailure is empty.
 */
package app.tvshow.loader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.adapter.PostAdapter;
import app.core.main.util.CipherHelper;
import app.core.main.network.HttpClient;
import app.core.main.util.MovieListParser;
import app.core.model.GenreItem;
import app.core.model.Movie;

import com.elrenix.app.ui.tvshow.TvshowFragment;
import com.tvcrush.uk.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class TvshowPageCallback implements HttpClient.HttpResponseCallback {
    public final TvshowFragment fragment;
    public final int page;

    public TvshowPageCallback(TvshowFragment tvshowFragment, int page) {
        this.fragment = tvshowFragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        try {
            String decrypted;
            int count;
            int pages;

            String encode;
            boolean encresult;
            Context context = fragment.k();
            // Reads the preferences file named after the package. Decoding runs only when encode
            // is exactly "1", and the default "0" skips it.
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            encode = prefs.getString("encode", "0");
            encresult = encode.equals("1");
            // an encoded response is decoded twice with keys kept in the preferences
            if (encresult) {
                String Key5 = prefs.getString("key_5", "");
                String Key6 = prefs.getString("key_6", "");
                // Key texts come from key_5/key_6 and key_7/key_8. The response loses the
                // key_7/key_8 layer first and then the key_5/key_6 layer.
                CipherHelper decode = CipherHelper.decrypt(Key5, Key6);
                String Key7 = prefs.getString("key_7", "");
                String Key8 = prefs.getString("key_8", "");
                CipherHelper decode2 = CipherHelper.decrypt(Key7, Key8);
                decrypted = decode2.text;
                // If a step throws, the response keeps its value from before that step, and
                // processing goes on.
                try {
                    decode2 = CipherHelper.decrypt(decrypted, response);
                    response = decode2.text;
                } catch (Exception ignored) {
                }
                decrypted = decode.text;
                try {
                    decode = CipherHelper.decrypt(decrypted, response);
                    response = decode.text;
                } catch (Exception ignored) {
                }
            }
            decrypted = response;

            // A missing count or pages throws JSONException. It is printed by the outer catch, and
            // the views stay unchanged.
            JSONObject json = new JSONObject(decrypted);
            count = json.getInt("count");
            pages = json.getInt("pages");
            if (count > 0) {
                // Parses from response, which holds the same text as decrypted at this point.
                fragment.shows = new MovieListParser(response, fragment.k()).parse();

                // Page entries are built only while the list is empty: pages 3 gives values and names
                // "1", "2", "3".
                if (fragment.genres.size() == 0) {
                    for (int i = 1; i <= pages; i++) {
                        GenreItem genre = new GenreItem();
                        genre.value = String.valueOf(i);
                        genre.name = String.valueOf(i);
                        fragment.genres.add(genre);
                    }
                }
                // A null parse result skips all view updates, even though genres may already have
                // been filled.
                if (fragment.shows != null) {
                    try {
                        Activity act = fragment.f();
                        // fragment.f() runs outside the runnable, so an exception from it or from
                        // the posting is caught right below.
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fragment.loadLayout.setVisibility(View.GONE);
                                Context context1 = fragment.k();
                                GridLayoutManager grid = new GridLayoutManager(context1, 3);
                                fragment.showsList.setLayoutManager(grid);
                                Context context2 = fragment.k();
                                ArrayList<Movie> movies = fragment.shows;
                                // fragment.shows is read when run executes, and its items are
                                // shown three per row in the grid.
                                PostAdapter adapt = new PostAdapter(context2, movies, R.layout.layout_items_full);
                                fragment.showsList.setAdapter(adapt);
                                adapt.a.b();
                                fragment.showsList.setNestedScrollingEnabled(false);
                                fragment.showsList.setHasFixedSize(false);

                                LinearLayoutManager manager = new LinearLayoutManager(RecyclerView.HORIZONTAL, false);
                                fragment.pagerList.setLayoutManager(manager);

                                adapt.a.b();
                                // The pager's adapter is fragment.showAdapter, which is not built
                                // here.
                                fragment.pagerList.setAdapter(fragment.showAdapter);
                                // Example: page 1 with pages 4 gives "Pages (1/4)".
                                fragment.pagerText.setText((new StringBuilder("Pages (")).append(page).append("/").append(pages).append(")").toString());
                            }
                        });
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens on failure; the loading layout keeps showing.
     */
    @Override
    public void onFailure() {

    }
}
