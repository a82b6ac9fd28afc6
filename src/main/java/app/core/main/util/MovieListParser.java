/*
 * Turns a list answer into Movie objects, one per element of its "posts" array and in array order.
 * Every field except links is required: a missing one makes getString throw JSONException and
 * aborts the whole parse, while a post without links gets null.
 */
package app.core.main.util;

import android.content.Context;

import app.core.model.Movie;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the posts of a list answer: {"count", "pages", "posts": [{postid, title, type, banner,
 * poster, quality[, links]}]}.
 */
public class MovieListParser {
    public final String json;

    public MovieListParser(String json, Context context) {
        this.json = json;
    }

    public ArrayList<Movie> parse() throws JSONException {
        // Input that is not a JSON object holding a "posts" array throws here; an empty array
        // gives an empty list.
        JSONArray posts = new JSONObject(json).getJSONArray("posts");
        ArrayList<Movie> movies = new ArrayList<>();
        for (int i = 0; i < posts.length(); i++) {
            JSONObject post = posts.getJSONObject(i);
            Movie movie = new Movie();
            movie.postId = post.getString("postid");
            movie.title = post.getString("title");
            movie.type = post.getString("type");
            movie.banner = post.getString("banner");
            movie.poster = post.getString("poster");
            movie.quality = post.getString("quality");
            movie.links = post.optString("links", null);
            movies.add(movie);
        }
        return movies;
    }
}
