/*
 * Builds genre chips by reusing MovieAdapter with a listener that starts SearchActivity and passes
 * the tapped entry's value under the "id" extra.
 */
package app.core.main.adapter;

import android.content.Context;
import android.content.Intent;

import app.core.model.GenreItem;

import com.elrenix.app.activity.SearchActivity;

import java.util.ArrayList;

/**
 * Genre chips; a tap opens the search screen on the genre's value.
 */
public class GenreAdapter extends MovieAdapter {
    public GenreAdapter(final Context context, ArrayList<GenreItem> genres) {
        super(context, genres, new MovieClickListener() {
            @Override
            public void onItemClick(GenreItem item) {
                // Unlike PostAdapter, no FLAG_ACTIVITY_NEW_TASK is added, so this start depends on
                // the context given to the constructor.
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("id", item.value);
                context.startActivity(intent);
            }
        });
    }
}
