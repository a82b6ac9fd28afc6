// Stand-in for androidx.lifecycle's ViewModelStore: view models by key.
package b.p;

import java.util.HashMap;

public class d0 {
    /**
     * A plain map, so replacing a key does not clear the old view model as androidx's
     * ViewModelStore does.
     */
    public HashMap<String, x> a = new HashMap<>();
}
