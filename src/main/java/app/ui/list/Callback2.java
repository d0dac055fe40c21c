/*
 * Generic one-method callback that receives a single result of type T.
 */
package app.ui.list;

public interface Callback2<T> {

    void onResult(T data);
}
