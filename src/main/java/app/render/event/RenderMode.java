/*
 * Immutable holder of an int render mode; the constants give mono as 1 and stereo as 2.
 */
package app.render.event;

public class RenderMode {
    public static final int MODE_MONO = 1;
    public static final int MODE_STEREO = 2;
    public final int mode;

    public RenderMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }
}
