/*
 * Supplies a value of type T each time get is called.
 */
package app.ui.selection;

public interface Provider<T> {
    T get();
}
