/*
 * Parses one page of a favorites JSON response into Movie items, appends them to the owning
 * fragment's shared list, and posts a UiUpdateTask to the UI thread to rebuild the grid. The
 * response must carry a positive "count" and a "posts" value that parses as a JSON array. Anything
 * else leaves the list untouched and posts no UI work. The fragment and the caller's callback are
 * kept so that the UI task and its scroll listeners can reach the fragment's paging state and
 * report completion.
 */
package com.elrenix.app.ui.favorite;

import app.core.main.network.HttpClient;
import app.core.model.Movie;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteLoadCallback implements HttpClient.HttpResponseCallback {

    public final MyFavoriteFragment fragment;

    public final MyFavoriteFragment.FavoriteCallback callback;

    public FavoriteLoadCallback(MyFavoriteFragment fragment, MyFavoriteFragment.FavoriteCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess(String result) {

        try {
            JSONObject resultJson = new JSONObject(result);
            if (resultJson.getInt("count") > 0){
                // "posts" is read with getString and parsed again, so this works whether the field
                // holds a nested array or a string containing array text.
                JSONArray posts = new JSONArray(resultJson.getString("posts"));

                if (posts.length() > 0) {
                    for (int i = 0; i < posts.length();  i++) {
                        JSONObject obj = new JSONObject(posts.get(i).toString());

                        Movie item = new Movie();

                        // A field the post lacks is left unset.
                        if (obj.has("postid"))
                            item.postId = obj.getString("postid");

                        if (obj.has("title"))
                            item.title = obj.getString("title");

                        if (obj.has("type"))
                            item.type = obj.getString("type");

                        if (obj.has("banner"))
                            item.banner = obj.getString("banner");

                        if (obj.has("poster"))
                            item.poster = obj.getString("poster");

                        if (obj.has("quality"))
                            item.quality = obj.getString("quality");

                        // Items accumulate across pages because the list is not cleared here, so
                        // page 2's posts follow page 1's.
                        fragment.items.add(item);

                    }
                    // Posted once per page, after every post has been added, and only when at
                    // least one post arrived.
                    fragment.f().runOnUiThread(new UiUpdateTask(this));
                }
            }
        } catch (Exception e) {
            // Malformed responses are ignored
        }
    }
}
