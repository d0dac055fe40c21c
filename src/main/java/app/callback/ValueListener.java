package app.callback;

/**
 * Receives values, or a raw throwable.
 */
public interface ValueListener<T> {
    void onValue(T value);
    void onError(Throwable throwable);
}
