/*
 * Fills the app's preferences from bundled settings, then swaps fragments in one container as the
 * buttons are tapped, except Pro, which opens its own activity. The settings copy comes first
 * because fragments and network code build their URLs from keys in those preferences. HomeFragment
 * is shown on start and is also the result for any button not matched by name.
 */
package com.elrenix.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elrenix.app.ui.favorite.MyFavoriteFragment;
import com.elrenix.app.ui.genre.GenreFragment;
import com.elrenix.app.ui.home.HomeFragment;
import com.elrenix.app.ui.movies.MoviesFragment;
import com.elrenix.app.ui.tvshow.TvshowFragment;
import com.tvcrush.uk.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start: settings into the preferences, then one screen at a time under six buttons.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the first fragment is shown, since fragments such as TvshowFragment read
        // their URLs from these preferences.
        copySettings();
        setContentView(R.layout.activity_main);
        // Each listed id gets this activity as its listener, and onClick tells the buttons apart
        // by view id.
        int[] buttons = {R.id.btnHome, R.id.btnMovies, R.id.btnTvshows, R.id.btnGenres, R.id.btnFavorites, R.id.btnPro};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }
        show(new HomeFragment());
    }

    /**
     * Copies res/raw/settings.json into the preferences, leaving keys that are already there.
     */
    public void copySettings() {
        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try (InputStream in = getResources().openRawResource(R.raw.settings)) {
            JSONObject settings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Iterator<String> keys = settings.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Keys already stored win, so a value written earlier, such as the server base
                // AppTest writes before building the activity, is kept on every launch.
                if (!prefs.contains(key)) {
                    editor.putString(key, settings.getString(key));
                }
            }
        } catch (IOException | JSONException e) {
            // A missing or malformed settings file stops the start, as nothing could be fetched
            // without it.
            throw new IllegalStateException("res/raw/settings.json is unreadable", e);
        }
        // commit() writes the new keys to disk before returning.
        editor.commit();
    }

    public void show(Fragment fragment) {
        // replace drops the current fragment and nothing is added to the back stack, so Back does
        // not return to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnPro) {
            startActivity(new Intent(this, ProActivity.class));
        } else if (id == R.id.btnMovies) {
            show(new MoviesFragment());
        } else if (id == R.id.btnTvshows) {
            show(new TvshowFragment());
        } else if (id == R.id.btnGenres) {
            show(new GenreFragment());
        } else if (id == R.id.btnFavorites) {
            show(new MyFavoriteFragment());
        } else {
            // btnHome and any other id end here, each time with a new HomeFragment.
            show(new HomeFragment());
        }
    }
}
