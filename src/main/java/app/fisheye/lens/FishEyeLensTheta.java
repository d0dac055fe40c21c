/*
 * Builds a lens with field of view 220 and blend width 20. Its coefficients match
 * FishEyeLensHuakeC except for a constant of -0.0004.
 */
package app.fisheye.lens;

public class FishEyeLensTheta extends FishEyeLensBase {

    public FishEyeLensTheta(int version, int offsetVersion) {
        super(version, offsetVersion, 220, 20);
        this.coefficients = new double[]{Math.pow(10, -9) * -2.494, Math.pow(10, -7) * -1.045, Math.pow(10, -6) * -7.897,
                0.0192, -0.0004};
    }
}
