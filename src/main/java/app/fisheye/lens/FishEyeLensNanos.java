/*
 * Builds a lens with field of view 210, blend width 20 and fixed quartic coefficients with a zero
 * constant.
 */
package app.fisheye.lens;

public class FishEyeLensNanos extends FishEyeLensBase {

    public FishEyeLensNanos(int version, int offsetVersion) {
        super(version, offsetVersion, 210, 20);
        this.coefficients = new double[]{Math.pow(10, -9) * -3.7618, Math.pow(10, -7) * 4.0165, Math.pow(10, -5) * -2.1462,
                Math.pow(10, -2) * 1.8393, 0};
    }
}
