// Stand-in for the RefreshRecyclerView library's holder of the shared manager.
package k.a.a.a.i;

public class c_2 {
    public static d_2 a;
}
