/*
 * Builds a lens with field of view 200 and blend width 20. Its linear coefficient, 0.0331, is the
 * largest among the subclasses.
 */
package app.fisheye.lens;

public class FishEyeLensPro extends FishEyeLensBase {

    public FishEyeLensPro(int version, int offsetVersion) {
        super(version, offsetVersion, 200, 20);
        this.coefficients = new double[]{Math.pow(10, -9) * -3.2436, Math.pow(10, -7) * 1.3047, Math.pow(10, -5) * -1.6306,
                0.0331, -0.001};
    }
}
