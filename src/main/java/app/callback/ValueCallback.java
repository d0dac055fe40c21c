package app.callback;

/**
 * Adds untyped events alongside the final result.
 */
public interface ValueCallback<T> extends ResultCallback<T> {

    void onEvent(Object value);

}
