// Stand-in for androidx.recyclerview's GridLayoutManager: rows of spanCount items.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(1, false);
        // No check here, while androidx throws for a spanCount below 1.
        this.spanCount = spanCount;
    }
}
