/*
 * Builds a lens with field of view 190, the smallest among the subclasses, and blend width 13.
 */
package app.fisheye.lens;

public class FishEyeLensOnexWaterproof extends FishEyeLensBase {

    public FishEyeLensOnexWaterproof(int version, int offsetVersion) {
        super(version, offsetVersion, 190, 13);
        this.coefficients = new double[]{-1.4809E-8, 1.8402E-6, -5.9584E-5, 2.3693E-2, 0};
    }
}
