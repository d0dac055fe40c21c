/*
 * Builds a lens with field of view 210, blend width 16 and the same coefficients as
 * FishEyeLensOne, rounded.
 */
package app.fisheye.lens;

public class FishEyeLensOneWaterproof extends FishEyeLensBase {

    public FishEyeLensOneWaterproof(int version, int offsetVersion) {
        super(version, offsetVersion, 210, 16);
        this.coefficients = new double[]{Math.pow(10, -9) * -8.8568, Math.pow(10, -6) * 1.1095, Math.pow(10, -5) * -5.045,
                Math.pow(10, -2) * 2.4317, Math.pow(10, -3) * -2.8074};
    }
}
