/*
 * Mutable whole-pixel width and height, both 0 until set is called.
 */
package lib.geom;

/**
 * A mutable width and height in whole pixels.
 */
public class IntSize {
    public int width;
    public int height;

    public IntSize() {
    }

    public void set(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
