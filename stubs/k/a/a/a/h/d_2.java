// Stand-in for the RefreshRecyclerView library's pull-down listener.
package k.a.a.a.h;

public interface d_2 {
    void onPullDown();
}
