/*
 * Immutable pair of an axis and a pixel size, sent by LayersAdapter to its SizeListener when a
 * measured row height changes.
 */
package app.layers.visualizer.event;

public class SizeSpec {

    public enum Axis {
        WIDTH, HEIGHT
    }

    public final Axis axis;
    public final int value;

    public SizeSpec(Axis axis, int value) {
        this.axis = axis;
        this.value = value;
    }

    public Axis getAxis() {
        return axis;
    }

    public int getValue() {
        return value;
    }
}
