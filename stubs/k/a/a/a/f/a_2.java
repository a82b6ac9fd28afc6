// Stand-in for the RefreshRecyclerView library's adapter wrapper: shows the wrapped adapter's
// items; i and j are its header and footer views, k its layout manager.
package k.a.a.a.f;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class a_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View i;
    public View j;
    public RecyclerView.LayoutManager k;
    private final RecyclerView.Adapter wrapped;

    public a_2(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public int a() {
        return wrapped.a();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }
}
