/*
 * Builds a lens with field of view 220 and blend width 25. Its coefficients carry a zero constant,
 * and the constructor logs both versions.
 */
package app.fisheye.lens;

import app.footage.DebugLog;

public class FishEyeLensHongjing extends FishEyeLensBase {

    public FishEyeLensHongjing(int version, int offsetVersion) {
        super(version, offsetVersion, 220, 25);
        this.coefficients = new double[]{Math.pow(10, -9) * -4.166, Math.pow(10, -7) * 6.883, Math.pow(10, -5) * -3.77,
                0.0169, 0};
        DebugLog.logInfo("XYM", "HJ LEN lenVersion:" + version + " offsetVersion:" + offsetVersion);
    }
}
