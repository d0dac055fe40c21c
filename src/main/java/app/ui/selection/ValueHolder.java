/*
 * Holds one value of type T. After setValue the held reference is always the argument, null
 * included.
 */
package app.ui.selection;

public class ValueHolder<T> {
    public T value;

    public void setValue(T value) {
        if (this.value == null || this.value != value)
            this.value = value;
    }

    public T getValue() {
        return value;
    }
}
