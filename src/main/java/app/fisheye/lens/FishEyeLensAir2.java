/*
 * Builds a lens with field of view 214, blend width 10 and fixed quartic coefficients whose
 * constant term is zero, then logs both version numbers.
 */
package app.fisheye.lens;

import app.footage.DebugLog;

public class FishEyeLensAir2 extends FishEyeLensBase {

    public FishEyeLensAir2(int version, int offsetVersion) {
        super(version, offsetVersion, 214, 10);
        this.coefficients = new double[]{Math.pow(10, -9) * -2.6403000354766846, Math.pow(10, -7) * 2.482800006866455, Math.pow(10, -5) * -1.8188999891281128,
                0.016899999231100082, 0};
        DebugLog.logInfo("XYM", "Air2 LEN lenVersion:" + version + " offsetVersion:" + offsetVersion);
    }
}
