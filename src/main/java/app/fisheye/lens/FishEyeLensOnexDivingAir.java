/*
 * Builds a lens with field of view 196 and blend width 16, the same two values as the diving-water
 * variant.
 */
package app.fisheye.lens;

public class FishEyeLensOnexDivingAir extends FishEyeLensBase {

    public FishEyeLensOnexDivingAir(int version, int offsetVersion) {
        super(version, offsetVersion, 196, 16);
        this.coefficients = new double[]{-1.4266E-8, 2.0052E-6, -6.8600E-5, 2.4029E-2, 0};
    }
}
