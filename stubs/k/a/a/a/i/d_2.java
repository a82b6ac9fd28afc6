// Stand-in for the RefreshRecyclerView library's manager: the view (a), wrapped adapter (b),
// layout manager (c), mode (d), pull-down (e) and load-more (f) listeners and decoration (g).
package k.a.a.a.i;

import androidx.recyclerview.widget.RecyclerView;

import k.a.a.a.f.a_2;

import space.sye.z.library.RefreshRecyclerView;

public class d_2 {
    public RefreshRecyclerView a;
    public a_2 b;
    public RecyclerView.LayoutManager c;
    public b_2 d;
    public k.a.a.a.h.d_2 e;
    public k.a.a.a.h.c_2 f;
    public k.a.a.a.h.a_2 g;

    public d_2(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.b = new a_2(adapter);
        this.c = layoutManager;
    }
}
