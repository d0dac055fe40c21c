/*
 * Builds a lens with field of view 210 and blend width 25. Its constant coefficient is about
 * -0.00087, so evaluate(0) is negative.
 */
package app.fisheye.lens;

public class FishEyeLensPhilips extends FishEyeLensBase {

    public FishEyeLensPhilips(int version, int offsetVersion) {
        super(version, offsetVersion, 210, 25);

        this.coefficients = new double[]{Math.pow(10, -9) * -2.0802, Math.pow(10, -7) * 2.2256, Math.pow(10, -5) * -1.3445,
                Math.pow(10, -2) * 1.5051, Math.pow(10, -4) * -8.7373};
    }
}
