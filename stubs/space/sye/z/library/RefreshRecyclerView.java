// Stand-in for the RefreshRecyclerView library's view: a ScrollView around a RecyclerView (B).
// Scrolling to the bottom in BOTTOM or BOTH mode calls the load-more listener.
package space.sye.z.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import k.a.a.a.h.c_2;
import k.a.a.a.h.d_2;
import k.a.a.a.i.b_2;

public class RefreshRecyclerView extends ScrollView {
    public RecyclerView B;
    public RecyclerView.ItemDecoration D;
    private b_2 mode;
    private c_2 loadMoreListener;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        B = new RecyclerView(context);
        addView(B);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        B.setAdapter(adapter);
    }

    public void setMode(b_2 mode) {
        this.mode = mode;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        B.setLayoutManager(layoutManager);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        B.setItemAnimator(animator);
    }

    public void setOnLoadMoreListener(c_2 listener) {
        this.loadMoreListener = listener;
    }

    /** No pull-down gesture is simulated here, so the listener is not kept. */
    public void setOnPullDownListener(d_2 listener) {
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (loadMoreListener != null && (mode == b_2.BOTTOM || mode == b_2.BOTH) && top + getHeight() >= B.getHeight()) {
            loadMoreListener.onLoadMore();
        }
    }
}
