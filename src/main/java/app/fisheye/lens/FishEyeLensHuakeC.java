/*
 * Builds a lens with field of view 210 and blend width 25. Its first four coefficients match
 * FishEyeLensTheta, but its constant is 0.0004. It logs both versions.
 */
package app.fisheye.lens;

import app.footage.DebugLog;

public class FishEyeLensHuakeC extends FishEyeLensBase {

    public FishEyeLensHuakeC(int version, int offsetVersion) {
        super(version, offsetVersion, 210, 25);
        this.coefficients = new double[]{Math.pow(10, -9) * -2.494, Math.pow(10, -7) * -1.045, Math.pow(10, -6) * -7.897,
                0.0192, 0.0004};
        DebugLog.logInfo("XYM", "C端LEN lenVersion:" + version + " offsetVersion:" + offsetVersion);
    }
}
