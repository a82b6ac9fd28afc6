/*
 * Runnable that fills the fragment's genreList with the given items when it runs.
 */
package app.genre.callback;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.adapter.GenreAdapter;

import com.elrenix.app.ui.genre.GenreFragment;

import java.util.ArrayList;

public class GenreRowUpdater implements Runnable {
    public final GenreFragment fragment;
    public final ArrayList items;
    public GenreRowUpdater(GenreFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }
    @Override
    public void run() {
        // Each run replaces the layout manager and the adapter, so running it again rebuilds the
        // row from the stored items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(RecyclerView.HORIZONTAL, false);
        fragment.genreList.setLayoutManager(layoutManager);
        Context context = fragment.k();
        GenreAdapter adapt = new GenreAdapter(context, this.items);
        // a.b() is called on the new adapter before it is attached. The list is then marked fixed
        // size with nested scrolling off.
        adapt.a.b();
        fragment.genreList.setAdapter(adapt);
        fragment.genreList.setHasFixedSize(true);
        fragment.genreList.setNestedScrollingEnabled(false);
    }
}
