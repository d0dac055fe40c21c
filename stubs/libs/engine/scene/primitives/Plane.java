// Stand-in for the Insta360 render engine's resizable Plane primitive (engine internals can't be
// had): a Rajawali Plane whose size is changed by scaling it against the size it was built with.
package engine.scene.primitives;

public class Plane extends org.rajawali3d.primitives.Plane {

    public Plane(float width, float height, int segmentsW, int segmentsH) {
        super(width, height, segmentsW, segmentsH);
    }

    public void resize(double width, double height) {
        setScaleX(width / mWidth);
        setScaleY(height / mHeight);
    }

    public void setResolution(int segmentsW, int segmentsH) {
        mSegmentsW = segmentsW;
        mSegmentsH = segmentsH;
    }
}
