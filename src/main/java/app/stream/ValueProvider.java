/*
 * resolve passes the flag unchanged to the subclass's compute and returns its result.
 */
package app.stream;

public abstract class ValueProvider {

    public int primaryValue;
    public int fallbackValue;

    public int resolve(boolean useFallback) {
        return compute(useFallback);
    }

    public abstract int compute(boolean useFallback);
}
