/*
 * Pair of callbacks receiving an entity of type T: one on save, one on delete.
 */
package app.event;

public interface Listener<T> {
    void onSave(T entity);
    void onDelete(T entity);
}
