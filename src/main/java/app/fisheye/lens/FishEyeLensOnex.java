/*
 * Builds a lens with field of view 200, blend width 18 and its own quartic coefficients.
 */
package app.fisheye.lens;

public class FishEyeLensOnex extends FishEyeLensBase {

    public FishEyeLensOnex(int version, int offsetVersion) {
        super(version, offsetVersion, 200, 18);
        this.coefficients = new double[]{-1.4576E-8, 2.0846E-6, -7.4557E-5, 2.4134E-2, 0};
    }
}
