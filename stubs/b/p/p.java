// Stand-in for androidx.lifecycle's MutableLiveData; g() sets its value.
package b.p;

public class p<T> {
    private T value;

    /**
     * Only stores the value, while androidx's setValue also checks for the main thread and
     * notifies active observers.
     */
    public void g(T value) {
        this.value = value;
    }
}
