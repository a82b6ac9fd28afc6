/*
 * Builds the genre screen. It adds one row for each genre in a comma-separated preference, with a
 * BannerExpress view after the first row and after every third row from there. It then hands a
 * fixed list of twenty genre items to GenreRowUpdater on the UI thread. Each row is initialised
 * and added to the container, then asked to load using the lowercase and uppercase forms of its
 * genre name.
 */
package com.elrenix.app.ui.genre;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.genre.callback.GenreEmptyCallback;
import app.genre.callback.GenreRowUpdater;
import app.core.main.widget.ActionHelper;
import app.core.model.GenreItem;

import com.elrenix.app.views.BannerExpress;
import com.tvcrush.uk.R;

import java.util.ArrayList;

public class GenreFragment extends Fragment {

    public LinearLayout genreContainer;

    public RecyclerView genreList;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_genres, container, false);

        genreList = view.findViewById(R.id.rcGenres);

        genreContainer = view.findViewById(R.id.layout_home);

        Context context = k();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // Names are not trimmed, so "Action, Drama" yields " Drama" with its leading space.
        final String[] genres = prefs.getString("genre", "").split(",");

        int genresLen = genres.length;

        for (int i = 0; i < genresLen; i++) {
            ActionHelper genreBar = new ActionHelper(k());
            genreBar.init();
            genreContainer.addView(genreBar);
            // With i counting from 0, banners follow rows 0, 3, 6 and so on. Five genres give the
            // order row, banner, row, row, row, banner, row.
            if (i % 3 == 0) {
                BannerExpress bannerExpress = new BannerExpress(k());
                bannerExpress.load();
                genreContainer.addView(bannerExpress);
            }

            genreBar.load(f(), genres[i].toLowerCase(), genres[i].toUpperCase(), new GenreEmptyCallback(this));
        }


        ArrayList<GenreItem> dataList = new ArrayList<>();

        String[] genreNames = {
                "Action",
                "Animation",
                "Adventure",
                "Biography",
                "Comedy",
                "Crime",
                "Drama",
                "Family",
                "Fantasy",
                "History",
                "Horror",
                "Music",
                "Musical",
                "Mystery",
                "Romance",
                "Sci-fi",
                "Short",
                "Sport",
                "Thriller",
                "Western",
        };
        // The bound matches the 20 names in genreNames; changing one without the other throws or drops
        // names.
        for (int i = 0; i < 20; i++) {
            GenreItem item = new GenreItem();
            item.name = genreNames[i];
            // value is the lowercased name, so "Sci-fi" gives "sci-fi", while name keeps the
            // display casing.
            item.value = genreNames[i].toLowerCase();
            dataList.add(item);
        }
        f().runOnUiThread(new GenreRowUpdater(this, dataList));

        return view;
    }
}
