/*
 * Builds a lens with field of view 200, blend width 10 and fixed quartic coefficients (highest
 * power first), then logs both version numbers under the tag XYM.
 */
package app.fisheye.lens;

import app.footage.DebugLog;

public class FishEyeLensAir extends FishEyeLensBase {

    public FishEyeLensAir(int version, int offsetVersion) {
        super(version, offsetVersion, 200, 10);
        this.coefficients = new double[]{Math.pow(10, -9) * -2.015000104904175, Math.pow(10, -7) * 1.3324999809265137, Math.pow(10, -5) * -1.129699945449829,
                0.016599999740719795, 0};
        DebugLog.logInfo("XYM", "Air LEN lenVersion:" + version + " offsetVersion:" + offsetVersion);
    }
}
