// Stand-in for androidx.fragment's FragmentManager: hands out transactions on its activity.
package androidx.fragment.app;

public class FragmentManager {
    private final FragmentActivity host;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(host);
    }
}
