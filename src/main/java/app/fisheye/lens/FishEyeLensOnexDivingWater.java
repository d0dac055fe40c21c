/*
 * Builds a lens with field of view 196, blend width 16 and its own quartic coefficients, with a
 * zero constant.
 */
package app.fisheye.lens;

public class FishEyeLensOnexDivingWater extends FishEyeLensBase {

    public FishEyeLensOnexDivingWater(int version, int offsetVersion) {
        super(version, offsetVersion, 196, 16);
        this.coefficients = new double[]{-1.7215E-8, 2.2326E-6, -7.0571E-5, 2.5600E-2, 0};
    }
}
