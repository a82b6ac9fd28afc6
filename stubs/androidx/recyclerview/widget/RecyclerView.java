// Stand-in for androidx.recyclerview's RecyclerView: a LinearLayout that creates and binds one view
// per item through its Adapter (no recycling), in rows of N for a GridLayoutManager and across for
// a horizontal LinearLayoutManager. Members are the ones this app calls, under those names.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<View> itemViews = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.a.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.views.add(this);
        }
        bindAll();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        bindAll();
    }

    /**
     * This, setItemAnimator and h do nothing here, while androidx uses them for sizing, item
     * animations and decorations.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    /** addItemDecoration */
    public void h(ItemDecoration decoration) {
    }

    /** scrollToPosition */
    public void m0(int position) {
        scrollToItem(position, false);
    }

    /** smoothScrollToPosition */
    public void j0(int position) {
        scrollToItem(position, true);
    }

    /** Asks the enclosing scroller to bring the item into view, at once or smoothly. */
    private void scrollToItem(int position, boolean smooth) {
        if (position < 0 || position >= itemViews.size()) {
            return;
        }
        View item = itemViews.get(position);
        item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), !smooth);
    }

    void bindAll() {
        removeAllViews();
        itemViews.clear();
        if (adapter == null) {
            return;
        }
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        boolean across = span == 1 && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).orientation == HORIZONTAL;
        setOrientation(across ? HORIZONTAL : VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < adapter.a(); i++) {
            // viewType is always 0 here. androidx passes getItemViewType(position) and reuses
            // holders instead of creating one per item.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            itemViews.add(holder.itemView);
            if (span == 1) {
                addView(holder.itemView);
            } else {
                if (i % span == 0) {
                    row = new LinearLayout(getContext());
                    addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    row.setWeightSum(span);
                }
                ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
                row.addView(holder.itemView, new LayoutParams(0, given == null ? ViewGroup.LayoutParams.WRAP_CONTENT : given.height, 1));
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        /** getItemCount */
        public abstract int a();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            a.b();
        }
    }

    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        /** notifyChanged: every list showing the adapter binds its items again. */
        public void b() {
            // Rebinds at once, while androidx's notifyDataSetChanged only marks the data changed
            // and rebinds on the next layout pass.
            for (RecyclerView view : new ArrayList<>(views)) {
                view.bindAll();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
    }

    public abstract static class ItemAnimator {
    }
}
