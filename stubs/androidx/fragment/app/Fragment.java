// Stand-in for androidx.fragment's Fragment: only the members this app calls, under the names it calls them.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.p.d0;
import b.p.x;
import b.p.z;

public class Fragment {
    FragmentActivity activity;
    private d0 store;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The context the fragment is attached to. */
    public Context k() {
        return activity;
    }

    /** The activity the fragment is attached to. */
    public FragmentActivity f() {
        return activity;
    }

    /** The fragment's own view model store. */
    public d0 j() {
        // Created on first call, even before commit() attaches the fragment. androidx's Fragment
        // throws IllegalStateException when a detached fragment asks for its store.
        if (store == null) {
            store = new d0();
        }
        return store;
    }

    /** The default view model factory: a new instance from the no-argument constructor. */
    public z h() {
        return new z() {
            @Override
            public <T extends x> T a(Class<T> modelClass) {
                try {
                    return modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }
}
