/*
 * Builds a lens with field of view 210, blend width 20 and fixed quartic coefficients; it logs
 * nothing.
 */
package app.fisheye.lens;

public class FishEyeLensEvetar extends FishEyeLensBase {

    public FishEyeLensEvetar(int version, int offsetVersion) {
        super(version, offsetVersion, 210, 20);
        this.coefficients = new double[]{Math.pow(10, -10) * -9.5596, Math.pow(10, -7) * -2.7019, Math.pow(10, -5) * 1.219,
                0.0171, 0.0026};
    }
}
