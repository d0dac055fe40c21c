/*
 * Builds a lens with field of view 203, blend width 10 and fixed quartic coefficients with a zero
 * constant; nothing is logged.
 */
package app.fisheye.lens;

public class FishEyeLensLite extends FishEyeLensBase {

    public FishEyeLensLite(int version, int offsetVersion) {
        super(version, offsetVersion, 203, 10);
        this.coefficients = new double[]{Math.pow(10, -9) * -3.38, Math.pow(10, -7) * -1.7029, Math.pow(10, -5) * 1.3379,
                Math.pow(10, -2) * 1.8777, 0};
    }
}
