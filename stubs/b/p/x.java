// Stand-in for androidx.lifecycle's ViewModel; a() is its onCleared().
package b.p;

public class x {
    public void a() {
    }
}
