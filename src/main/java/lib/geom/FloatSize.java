/*
 * Mutable float width and height, both 0 until set is called.
 */
package lib.geom;

/**
 * A mutable width and height in floats.
 */
public class FloatSize {
    public float width;
    public float height;

    public FloatSize() {
    }

    public void set(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
