/*
 * Fetches one post by the "id" extra, shows its title, and wires the Watch button to a link dialog
 * built from the post's links. The fetch and the parse run on HttpClient's worker thread, and only
 * showDetails runs on the UI thread. Until the answer arrives Watch has no listener, and a failed
 * request or a bad answer leaves the screen as it is.
 */
package com.elrenix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.main.network.HttpClient;
import app.core.main.util.MovieListParser;
import app.core.model.Movie;
import app.dialog.listener.ListenerHolder;

import com.tvcrush.uk.R;

import java.nio.charset.StandardCharsets;

/**
 * One post's details; Watch opens the dialog of its link.
 */
public class DetailMoviesActivity extends AppCompatActivity {
    /**
     * Set by showDetails and read by the Watch click, so the click always uses the last post
     * shown.
     */
    public Movie details;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_movies);
        titleText = findViewById(R.id.tvTitle);
        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // The id extra comes from PostAdapter and follows get_detail directly, so that setting
        // must end where a post id belongs.
        String url = prefs.getString("domain", "") + prefs.getString("get_detail", "") + getIntent().getStringExtra("id");
        new HttpClient().fetch(url, new HttpClient.HttpResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The details answer uses the list format and only its first post is used; an
                    // empty posts array throws here and is caught below like a parse error.
                    final Movie movie = new MovieListParser(response, DetailMoviesActivity.this).parse().get(0);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDetails(movie);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Must run on the UI thread, since it sets view text and a click listener; onCreate posts it
     * with runOnUiThread.
     */
    public void showDetails(Movie movie) {
        details = movie;
        titleText.setText(movie.title);
        findViewById(R.id.btnWatch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes square brackets and JSON-escaped slashes, so a links value of [a\/b]
                // becomes a/b before it goes to the dialog.
                String link = details.links.replaceAll("\\[", "").replaceAll("]", "").replace("\\/", "/");
                new ListenerHolder(DetailMoviesActivity.this, link, new DetailClickHolder(DetailMoviesActivity.this)).dialog.show();
            }
        });
    }

    /**
     * Opens the player choice for url, under the extra name SelectPlayerActivity reads, built
     * from the same encoded literal.
     */
    public void playLink(String url) {
        String name = new String(Base64.decode(new String(Base64.decode("YkdsdWF3PT0=", 0), StandardCharsets.UTF_8), 0), StandardCharsets.UTF_8);
        Intent intent = new Intent(this, SelectPlayerActivity.class);
        intent.putExtra(name, url);
        startActivity(intent);
    }
}
