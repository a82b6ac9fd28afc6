// Stand-in for the RefreshRecyclerView library's refresh modes.
package k.a.a.a.i;

public enum b_2 {
    TOP, BOTTOM, BOTH
}
