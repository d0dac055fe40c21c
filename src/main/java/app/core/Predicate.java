/*
 * Single-method test used by the list and set searches in AppUtils.
 */
package app.core;

public interface Predicate<T> {
    boolean test(T value);

}
