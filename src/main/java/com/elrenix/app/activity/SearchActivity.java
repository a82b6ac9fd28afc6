/*
 * Shows one page of catalog results in a grid, for either a search term or a TV-show category,
 * with a horizontal list of page numbers to jump between pages. onCreate builds the base URL and
 * query fragment from preferences and intent extras, binds the views, loads page 1, and creates
 * the page adapter, whose clicks call loadPage. loadPage builds the request URL and fetches it. If
 * preferences say the body is encoded, it decrypts it; it then reads "count" and "pages", parses
 * the movies, and installs the adapters on the UI thread. The page-number list is filled once,
 * from the first successful response, and pageAdapter shares that same list.
 */
package com.elrenix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.model.GenreItem;
import app.core.model.Movie;
import app.core.main.adapter.PostAdapter;
import app.core.main.adapter.MovieAdapter;
import app.core.ui.listener.BackClickListener;
import app.core.ui.util.AdManager;
import app.core.main.util.CipherHelper;
import app.core.main.network.HttpClient;
import app.core.main.util.MovieListParser;

import com.tvcrush.uk.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {
    /**
     * Replaced by a newly parsed list on every successful load.
     */
    public ArrayList<Movie> movies = new ArrayList<>();
    public RecyclerView movieList;
    public RecyclerView pagerList;
    public NestedScrollView scrollView;
    public TextView pagerText;
    public TextView adsText;

    public AVLoadingIndicatorView loadingIndicator;
    public String requestUrl;
    public String baseUrl;
    public String searchId = "";
    public MovieAdapter pageAdapter;
    /**
     * Sent as the count parameter in every request.
     */
    public int pageSize = 12;
    /**
     * A query fragment placed between baseUrl and the paging parameters. It starts from the
     * "get_cat" preference, is overridden by a "url" extra, and is replaced by "get_tvshow" when a
     * "type" extra is present.
     */
    public String categoryPath = "";
    /**
     * Set when the intent carries a "type" extra. In that mode the search term is left out of the
     * request URL.
     */
    public boolean isTvShow = false;
    /**
     * Holds one GenreItem per page, with name and value both set to the 1-based page number as a
     * string.
     */
    public ArrayList<GenreItem> pageItems = new ArrayList<>();
    public ImageView backButton;
    public TextView searchTitle;

    /**
     * onSuccess runs on the UI thread after the movie adapter is set. On a JSON failure, onError
     * is called directly inside the response handler rather than through runOnUiThread.
     */
    public interface LoadCallback {
        void onError();

        void onSuccess();
    }

    public void loadPage(final int page, final LoadCallback callback) {
        searchTitle.setText(this.searchId.toUpperCase());
        // Shows an ad on every third page and never on page 0: pages 3, 6 and 9 show one, pages 1
        // and 2 don't. Any exception from the ad is ignored.
        if (page % 3 == 0 && page > 0) {
            try {
                new AdManager().showAd(this, new AdManager.AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailed() {
                    }
                });
            } catch (Exception e) {
            }
        }
        HttpClient httpClient = new HttpClient();
        if (this.isTvShow) {
            this.requestUrl = this.baseUrl + this.categoryPath + "&count=" + this.pageSize + "&page=" + page;
        } else {
            this.requestUrl = this.baseUrl + this.categoryPath + Uri.encode(this.searchId) + "&count=" + this.pageSize + "&page=" + page;
        }
        httpClient.fetch(this.requestUrl, new HttpClient.HttpResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try

                   {
                       // Encoded responses are decrypted with two stored keys, the second pair first
                       if (getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE).getString("encode", "0").equals("1"))
                       {
                           // With "encode" at its default of "0", the body is parsed as received.
                           // When decryption is on, a failure in either step is ignored and the
                           // body keeps its value from the previous step, so a body that is only
                           // singly encoded can still parse.
                           CipherHelper responseKey = CipherHelper.decrypt(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE).getString("key_5", "")
                                   ,getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE).getString("key_6", ""));
                           String innerKey = CipherHelper.decrypt(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE).getString("key_7", "")
                                   ,getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE).getString("key_8", "")).text;
                           try {
                               response = CipherHelper.decrypt(innerKey, response).text;
                           } catch (Exception e) {

                           }
                           try {
                               response = CipherHelper.decrypt(responseKey.text, response).text;
                           } catch (Exception e) {

                           }
                       }
                       // The JSON must hold integer "count" and "pages" fields. If either is
                       // missing, a JSONException goes to the catch below, which calls onError.
                       JSONObject jsonObject = new JSONObject(response);


                    int count = jsonObject.getInt("count");
                    final int totalPages = jsonObject.getInt("pages");
                    // When count is 0, control skips to the "No movies" toast further down, which
                    // hides the loader without calling the callback.
                    if (count > 0) {
                        SearchActivity.this.movies = new MovieListParser(response, SearchActivity.this.getApplicationContext()).parse();
                        // Built only while the list is empty, so loading later pages doesn't add
                        // the numbers again. Example: pages = 3 gives the items "1", "2" and "3".
                        if (SearchActivity.this.pageItems.size() == 0) {
                            for (int i = 0; i < totalPages; i++) {
                                int pageNumber = i + 1;
                                GenreItem genreItem = new GenreItem();
                                genreItem.name = String.valueOf(pageNumber);
                                genreItem.value = String.valueOf(pageNumber);
                                SearchActivity.this.pageItems.add(genreItem);
                            }
                        }
                        // If the parser returns null, the method returns without calling either
                        // callback.
                        if (SearchActivity.this.movies != null) {
                            // Three columns, replacing the two-column manager that onCreate set.
                            final GridLayoutManager layoutManager = new GridLayoutManager(SearchActivity.this.getApplicationContext(), 3);
                            try {
                                SearchActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Context applicationContext = SearchActivity.this.getApplicationContext();
                                        // A new adapter is built over the freshly parsed list on
                                        // each load, so the grid shows only the requested page.
                                        PostAdapter itemAdapter = new PostAdapter(applicationContext, SearchActivity.this.movies, R.layout.layout_items_full);
                                        SearchActivity.this.movieList.setLayoutManager(layoutManager);
                                        SearchActivity.this.movieList.setAdapter(itemAdapter);
                                        // For page 1 this runs loadingIndicator.a() before the
                                        // page list is attached.
                                        callback.onSuccess();
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchActivity.this.getApplicationContext(), RecyclerView.HORIZONTAL, false);
                                        SearchActivity.this.pagerList.setLayoutManager(linearLayoutManager);
                                        itemAdapter.notifyDataSetChanged();
                                        SearchActivity.this.pagerList.setAdapter(SearchActivity.this.pageAdapter);
                                        // Example: page 2 of 5 shows "Pages (2/5)".
                                        SearchActivity.this.pagerText.setText("Pages (" + page + "/" + totalPages + ")");
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                SearchActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        callback.onError();
                                        SearchActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(SearchActivity.this, "No movies !" + SearchActivity.this.searchId, Toast.LENGTH_SHORT).show();
                                                SearchActivity.this.loadingIndicator.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                });
                            }
                            return;
                        }
                        return;
                    }
                    SearchActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SearchActivity.this, "No movies !" + SearchActivity.this.searchId, Toast.LENGTH_SHORT).show();
                            SearchActivity.this.loadingIndicator.setVisibility(View.GONE);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError();
                }
            }


            @Override
            public void onFailure() {
                // A network failure is reported on the UI thread: onError runs, a toast shows the
                // search id, and the loader is hidden.
                SearchActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError();
                        Toast.makeText(SearchActivity.this, "No movies !" + SearchActivity.this.searchId, Toast.LENGTH_SHORT).show();
                        SearchActivity.this.loadingIndicator.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // An ad is requested as soon as the screen opens, before any page has loaded.
        new AdManager().showAd(this, new AdManager.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailed() {
            }
        });
        Context applicationContext = getApplicationContext();
        // The later steps overwrite this value. A "url" extra replaces it, and a "type" extra
        // replaces either with "get_tvshow", so "type" takes precedence over "url".
        this.categoryPath = applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE).getString("get_cat", "");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search);
        Intent intent = getIntent();
        this.searchId = intent.getStringExtra("id");
        if (intent.getStringExtra("url") != null) {
            this.categoryPath = intent.getStringExtra("url");
        }
        // If the "domain" preference is missing, the catalog.example address is used as the base.
        this.baseUrl = applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE).getString("domain", "https://catalog.example/");
        if (intent.getStringExtra("type") != null) {
            this.isTvShow = true;
            this.categoryPath = applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE).getString("get_tvshow", "");
        }
        this.movieList = findViewById(R.id.rcMovie);
        // Two columns until the first successful load swaps in a three-column manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        this.movieList.setLayoutManager(gridLayoutManager);
        this.movieList.setHasFixedSize(true);
        this.movieList.setNestedScrollingEnabled(false);
        this.pagerList = findViewById(R.id.rcPager);
        this.scrollView = findViewById(R.id.nestCrollView);
        this.pagerText = findViewById(R.id.tvPager);
        this.adsText = findViewById(R.id.tvLoadAds);
        this.loadingIndicator = findViewById(R.id.avLoad);
        this.searchTitle = findViewById(R.id.tvSearch);
        this.backButton = findViewById(R.id.btnBack);
        this.backButton.setOnClickListener(new BackClickListener(this));
        try {
            // Loads page 1. A failure only shows the toast and hides the loader, because onError
            // here is empty.
            loadPage(1, new LoadCallback() {
                @Override
                public void onSuccess() {
                    SearchActivity.this.loadingIndicator.a();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clicking a page number parses its value as the page to load. On success, scrollView.q is
        // called with View.FOCUS_UP.
        this.pageAdapter = new MovieAdapter(getApplicationContext(), this.pageItems, new MovieAdapter.MovieClickListener() {
            @Override
            public void onItemClick(GenreItem item) {
                Toast.makeText(SearchActivity.this, "Load movies...", Toast.LENGTH_SHORT).show();
                SearchActivity.this.loadPage(Integer.parseInt(item.value), new LoadCallback() {

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onSuccess() {
                        SearchActivity.this.scrollView.q(View.FOCUS_UP);
                    }
                });
            }
        });
        // Hides the ads notice 5555 ms after the screen is created, whatever state loading is in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchActivity.this.adsText.setVisibility(View.GONE);
            }
        }, 5555);
    }
}
