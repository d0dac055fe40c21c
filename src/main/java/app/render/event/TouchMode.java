/*
 * Immutable holder of an int touch mode, 1 enabled and 2 disabled; other values are stored
 * unchecked.
 */
package app.render.event;

public class TouchMode {
    public static final int MODE_ENABLED = 1;
    public static final int MODE_DISABLED = 2;
    public final int mode;

    public TouchMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }
}
