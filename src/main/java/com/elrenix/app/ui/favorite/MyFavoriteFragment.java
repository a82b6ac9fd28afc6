/*
 * Shows a user's favorites as a three-column grid, filled page by page from an HTTP endpoint.
 * onCreateView reads the user id from the app's private preferences and requests the current page.
 * fetchPage builds the URL from a stored base plus that id and hands the response to
 * FavoriteLoadCallback, which fills items and wires the grid. The public items, page, adapter,
 * layoutManager and refreshView fields are shared state that the callback, UiUpdateTask and the
 * scroll listeners read and change directly.
 */
package com.elrenix.app.ui.favorite;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.core.main.adapter.PostAdapter;
import app.core.main.network.HttpClient;
import app.core.model.Movie;

import com.tvcrush.uk.R;

import java.util.ArrayList;

import space.sye.z.library.RefreshRecyclerView;

public class MyFavoriteFragment extends Fragment {

    public String userId;

    public ArrayList<Movie> items = new ArrayList<>();

    /**
     * One-based page number; the listeners raise it before each further request.
     */
    public int page = 1;

    public PostAdapter adapter;
    public GridLayoutManager layoutManager;

    public RefreshRecyclerView refreshView;

    public static void loadPage(
            final MyFavoriteFragment fragment,
            int page,
            final FavoriteCallback callback
    ) {

        fragment.fetchPage(page, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onSavedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_myfavorite, container, false);

        refreshView = view.findViewById(R.id.rcData);

        SharedPreferences prefs = k().getSharedPreferences(k().getPackageName(), Context.MODE_PRIVATE);

        // userId must be set before any fetchPage call, since it is spliced into the request URL.
        userId = prefs.getString("id_user", "");

        // layoutManager and refreshView are set here, before the first fetch starts, so they are
        // in place by the time UiUpdateTask runs.
        layoutManager = new GridLayoutManager(k(), 3);

        loadPage(this, page, new FavoriteCallback() {
            @Override
            public void onSuccess() {
            }
        });

        return view;
    }

    public final void fetchPage(int page, final FavoriteCallback callback) {
        SharedPreferences prefs = k().getSharedPreferences(k().getPackageName(), Context.MODE_PRIVATE);

        // Example: with userId "42" and page 3, the stored base is followed by
        // "42&limit=48&page=3", asking for up to 48 posts per page.
        String url = prefs.getString("get_myfav", "")+userId+"&limit=48&page="+page;

        HttpClient client = new HttpClient();
        client.fetch(url, new FavoriteLoadCallback(this, callback));
    }

    public interface FavoriteCallback {
        void onSuccess();
    }
}
