/*
 * Receives one item for each insertion, change or removal.
 */
package app.diff;

public interface ItemUpdateListener<T> {

    void onInserted(T item);

    void onChanged(T item, Object payload);

    void onRemoved(T item);

}
