// Stand-in for the RefreshRecyclerView library's load-more listener.
package k.a.a.a.h;

public interface c_2 {
    void onLoadMore();
}
