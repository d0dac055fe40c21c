/*
 * Builds a lens with field of view 236 and blend width 30, the largest of both among the
 * subclasses, and logs both version numbers.
 */
package app.fisheye.lens;

import app.footage.DebugLog;

public class FishEyeLensHuakeB extends FishEyeLensBase {

    public FishEyeLensHuakeB(int version, int offsetVersion) {
        super(version, offsetVersion, 236, 30);
        this.coefficients = new double[]{Math.pow(10, -9) * 1.014, Math.pow(10, -7) * -5.955, Math.pow(10, -6) * 8.474,
                0.0183, 0.0007};
        DebugLog.logInfo("XYM", "华科B端LEN lenVersion:" + version + " offsetVersion:" + offsetVersion);
    }
}
