/*
 * Immutable pair of pixel dimensions. The fields are public and final, so reading them directly or
 * through the getters gives the same values.
 */
package app.render.event;

/**
 * Size of the drawing surface in pixels, posted when the surface changes.
 */
public class ScreenSize {
    public final int width;
    public final int height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
