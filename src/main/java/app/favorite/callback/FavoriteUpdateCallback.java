/*
 * Update callback tied to a LoadMoreListener. It follows the same path through
 * holder.task.loadCallback.fragment and passes adapter.a() minus 50 to m0 and then to j0.
 */
package app.favorite.callback;

import com.elrenix.app.ui.favorite.LoadMoreListener;
import com.elrenix.app.ui.favorite.MyFavoriteFragment;

public class FavoriteUpdateCallback implements MyFavoriteFragment.FavoriteCallback {
    public final LoadMoreListener holder;

    public FavoriteUpdateCallback(LoadMoreListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        // Example: if a() returns 60, both calls get 10. The value can be negative when a() is
        // below 50.
        holder.task.loadCallback.fragment.refreshView.B.m0((-50 + holder.task.loadCallback.fragment.adapter.a()));
        holder.task.loadCallback.fragment.refreshView.B.j0((-50 + holder.task.loadCallback.fragment.adapter.a()));
    }
}
