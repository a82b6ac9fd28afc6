// Stand-in for androidx.recyclerview's LinearLayoutManager: a list down (1) or across (0).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    final int orientation;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here, while androidx lays items out from the end when it is
        // true.
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }
}
