/*
 * Shows Movie posts in a layout the caller chooses, fills each item's title and quality, and
 * starts DetailMoviesActivity with the post id when an item is tapped. The layout id decides the
 * look (ActionHelper passes layout_items_full), but that layout must contain TextViews with the
 * ids tvTitle and tvQuality. The list is only read, at bind time, and nothing here changes it.
 */
package app.core.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.model.Movie;

import com.elrenix.app.activity.DetailMoviesActivity;
import com.tvcrush.uk.R;

import java.util.ArrayList;

/**
 * Posters: title and quality in the given layout; a tap opens the post's details.
 */
public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<Movie> movies;
    /**
     * Inflated once for every item view; a layout without tvTitle or tvQuality makes findViewById
     * return null and binding fail.
     */
    public final int layout;

    public PostAdapter(Context context, ArrayList<Movie> movies, int layout) {
        this.context = context;
        this.movies = movies;
        this.layout = layout;
    }

    @Override
    public int a() {
        return movies.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Movie movie = movies.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(movie.title);
        ((TextView) holder.itemView.findViewById(R.id.tvQuality)).setText(movie.quality);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context may be the application's, which needs a new task to start an activity.
                Intent intent = new Intent(context, DetailMoviesActivity.class);
                // DetailMoviesActivity reads this "id" extra and appends it to its details URL.
                intent.putExtra("id", movie.postId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
