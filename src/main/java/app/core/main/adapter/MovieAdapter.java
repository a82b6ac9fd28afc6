/*
 * Binds a list of GenreItem entries to chips inflated from layout_chip, shows each entry's name,
 * and forwards taps to a MovieClickListener. The same adapter serves genre chips, page buttons and
 * the player list, so what a tap does is decided entirely by the listener passed in.
 */
package app.core.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.model.GenreItem;

import com.tvcrush.uk.R;

import java.util.ArrayList;

/**
 * One chip per item, showing its name; a tap hands the item to the listener.
 */
public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The list is held by reference, not copied, so the owner's later changes to it are what the
     * next bind reads.
     */
    public final ArrayList<GenreItem> items;
    public final MovieClickListener listener;

    public interface MovieClickListener {
        void onItemClick(GenreItem item);
    }

    public MovieAdapter(Context context, ArrayList<GenreItem> items, MovieClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The next line casts the item view to TextView, so the root of layout_chip must be a
        // TextView or binding throws ClassCastException.
        final GenreItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.name);
        // The listener is set again on every bind, so a recycled chip reports the entry now at its
        // position and not the one it showed first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }
}
