/*
 * Shows a paged movie list. onCreateView binds its views, resolves MoviesViewModel from the
 * view-model store and requests page 1. A MovieAdapter over the genres list turns a tapped pager
 * entry into a request for the page number that entry holds. loadMovies builds each URL from two
 * stored preferences and the page number, and MoviesPageCallback receives the response together
 * with that page. One HTTP client is created per fragment and reused for every page request.
 */
package com.elrenix.app.ui.movies;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.adapter.MovieAdapter;
import app.core.main.network.HttpClient;
import app.movies.loader.MoviesPageCallback;
import app.movies.loader.MoviesViewModel;
import app.core.model.GenreItem;
import app.core.model.Movie;

import b.p.a0;
import b.p.c0;
import b.p.d0;
import b.p.x;
import b.p.z;

import com.tvcrush.uk.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class MoviesFragment extends Fragment {

    public NestedScrollView scrollView;

    public RecyclerView moviesList;

    public LinearLayout loadLayout;

    public TextView pagerText;

    public RecyclerView pagerList;

    public AVLoadingIndicatorView loadIndicator;

    public HttpClient http = new HttpClient();

    public MovieAdapter movieAdapter;

    public ArrayList<Movie> movies = new ArrayList<>();

    public ArrayList<GenreItem> genres = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle onSavedInstanceState
    ) {

        // Look up the view model in this fragment's store, creating it on first use
        d0 store = j();
        z factory = h();
        String canonicalName = MoviesViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same default-key scheme as any other lookup in this store, so repeated calls return the
        // instance already stored.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        x viewModel = store.a.get(key);
        // A stored instance of the right type is reused, and it is first passed to the factory's b
        // when the factory is a c0.
        if (MoviesViewModel.class.isInstance(viewModel)) {
            if (factory instanceof c0) {
                ((c0) factory).b(viewModel);
            }
        } else {
            // Otherwise a new model is created, keyed when the factory accepts a key, and stored;
            // any value it displaces has a() called on it.
            viewModel = factory instanceof a0 ? ((a0) factory).c(key, MoviesViewModel.class) : factory.a(MoviesViewModel.class);
            x previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.a();
            }
        }
        MoviesViewModel model = (MoviesViewModel) viewModel;

        View view = inflater.inflate(R.layout.fragment_movies, container, false);

        moviesList = view.findViewById(R.id.rcMovies);

        loadLayout = view.findViewById(R.id.layout_load);

        pagerText = view.findViewById(R.id.tvPager);

        pagerList = view.findViewById(R.id.rcPager);

        loadIndicator = view.findViewById(R.id.aviLoad);

        scrollView = view.findViewById(R.id.nestCrollView);

        // A failure while starting the first request is printed and swallowed, so the view is
        // still returned.
        try {
            loadMovies(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        movieAdapter = new MovieAdapter(
            k(),
            genres,
            new MovieAdapter.MovieClickListener() {
                @Override
                public void onItemClick(GenreItem pagerItem) {
                    Toast.makeText(
                            MoviesFragment.this.k(),
                            "Load movies...",
                            Toast.LENGTH_SHORT
                    ).show();
                    // pagerItem.value must be a decimal integer string: "3" loads page 3, while
                    // anything non-numeric throws NumberFormatException out of the click handler.
                    loadMovies(Integer.parseInt(pagerItem.value));
                }
            }
        );

        return view;
    }

    /**
     * Reads both preferences on every call, so a change to either takes effect on the next page
     * request.
     */
    public final void loadMovies(int page) {
        Context context = k();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        final String domain = prefs.getString("domain", "");

        // The URL is the domain, then the "get_movies" value, then the page number; page 2, for
        // example, ends in "2". The same page is handed to MoviesPageCallback alongside the
        // response.
        http.fetch(
                domain + prefs.getString("get_movies", "") + page,
                new MoviesPageCallback(this, page)
        );
    }
}
