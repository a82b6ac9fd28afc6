// Stand-in for androidx.fragment's FragmentTransaction: replace() then commit() attaches the
// fragment and puts the view it creates into the container, in place of what was there.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class FragmentTransaction {
    private final FragmentActivity host;
    private int containerId;
    private Fragment fragment;

    FragmentTransaction(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.containerId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    /**
     * Runs at once and returns 0, while androidx commits later and returns -1 without
     * addToBackStack.
     */
    public int commit() {
        ViewGroup container = host.findViewById(containerId);
        container.removeAllViews();
        fragment.activity = host;
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
        }
        return 0;
    }
}
