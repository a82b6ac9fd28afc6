// Stand-in for the RefreshRecyclerView library's item decoration for a refresh mode.
package k.a.a.a.h;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import k.a.a.a.i.b_2;

public class a_2 extends RecyclerView.ItemDecoration {
    public a_2(Context context, b_2 mode) {
    }
}
