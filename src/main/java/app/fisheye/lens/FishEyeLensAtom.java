/*
 * Builds a lens with field of view 220 and blend width 10. Its constant coefficient of -0.0025
 * makes evaluate(0) return -0.0025. It logs both versions.
 */
package app.fisheye.lens;

import app.footage.DebugLog;

public class FishEyeLensAtom extends FishEyeLensBase {

    public FishEyeLensAtom(int version, int offsetVersion) {
        super(version, offsetVersion, 220, 10);
        this.coefficients = new double[]{Math.pow(10, -9) * -4.1093, Math.pow(10, -7) * 6.7575, Math.pow(10, -5) * -3.679,
                0.0169, -0.0025};
        DebugLog.logInfo("XYM", "Atom LEN lenVersion:" + version + " offsetVersion:" + offsetVersion);
    }
}
