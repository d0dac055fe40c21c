/*
 * Mutable int holder with a plain getter and setter, no bounds checks.
 */
package app.camera.settings;

public class Counter {
    public int value;

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
