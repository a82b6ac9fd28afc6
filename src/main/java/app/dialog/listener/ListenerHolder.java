package app.dialog.listener;

public class ListenerHolder {
    /**
     * Marker with no methods; listeners cast it to DetailClickHolder before use.
     */
    public interface Callback {
    }
}
