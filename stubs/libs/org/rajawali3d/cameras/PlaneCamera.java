// Stand-in for the sized plane camera of the Rajawali build the app shipped with (renamed w.i.j.b_2),
// which Rajawali 1.1.970 lacks: a Camera2D that takes both sizes at once and keeps a wire flag.
package org.rajawali3d.cameras;

public class PlaneCamera extends Camera2D {
    private boolean wire;

    public void setSize(double width, double height) {
        setWidth(width);
        setHeight(height);
    }

    public void setWire(boolean wire) {
        this.wire = wire;
    }
}
