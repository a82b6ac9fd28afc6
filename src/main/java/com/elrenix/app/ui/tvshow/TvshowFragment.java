/*
 * Shows one page of TV shows at a time. onCreateView finds the views and starts loading page 1,
 * and loadShows fetches a page and hands the answer, this fragment and the page number to
 * TvshowPageCallback. showAdapter turns genres, here page entries, into chips whose value is a
 * page number, so a tap reloads that page.
 */
package com.elrenix.app.ui.tvshow;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.adapter.MovieAdapter;
import app.core.main.network.HttpClient;
import app.core.model.GenreItem;
import app.core.model.Movie;
import app.tvshow.loader.TvshowPageCallback;

import com.tvcrush.uk.R;

import java.util.ArrayList;

/**
 * Paged TV show list, the twin of MoviesFragment; a pager of GenreItem entries selects the page.
 */
public class TvshowFragment extends Fragment {

    public RecyclerView showsList;

    public LinearLayout loadLayout;

    public TextView pagerText;

    public RecyclerView pagerList;

    /**
     * One client for the fragment, but each fetch runs on its own thread, so answers to quick taps
     * can arrive in any order.
     */
    public HttpClient http = new HttpClient();

    public MovieAdapter showAdapter;

    public ArrayList<Movie> shows = new ArrayList<>();

    /**
     * showAdapter holds this same list object, not a copy.
     */
    public ArrayList<GenreItem> genres = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onSavedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movies, container, false);
        showsList = view.findViewById(R.id.rcMovies);
        loadLayout = view.findViewById(R.id.layout_load);
        pagerText = view.findViewById(R.id.tvPager);
        pagerList = view.findViewById(R.id.rcPager);
        loadShows(1);
        showAdapter = new MovieAdapter(k(), genres, new MovieAdapter.MovieClickListener() {
            @Override
            public void onItemClick(GenreItem pagerItem) {
                Toast.makeText(TvshowFragment.this.k(), "Load movies...", Toast.LENGTH_SHORT).show();
                // The value must be a decimal number; any other text makes parseInt throw
                // NumberFormatException in the click.
                loadShows(Integer.parseInt(pagerItem.value));
            }
        });
        return view;
    }

    public final void loadShows(int page) {
        Context context = k();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Domain, get_tvshow and the page number, so page 2 simply appends "2" to get_tvshow.
        http.fetch(prefs.getString("domain", "") + prefs.getString("get_tvshow", "") + page, new TvshowPageCallback(this, page));
    }
}
