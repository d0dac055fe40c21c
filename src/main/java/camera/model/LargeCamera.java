/*
 * Preset with a wide, adjustable view. Normal field of view runs 100 to 148 starting at 148, VR
 * runs 90 to 140 starting at 140, and both distances run 650 to 750 starting at the maximum.
 * Constructors override these only within bounds, except that the six-argument form stores thetaY
 * as rangeValue without a check.
 */
package camera.model;

public class LargeCamera extends CameraBase {
    @Override
    public void applyDefaults() {
        normalFov = normalMaxFov = 148;
        normalMinFov = 100;
        vrFov = (float) 140.0;
        vrMinFov = (float) 90.0;
        vrMaxFov = (float) 140.0;
        normalDistance = normalMaxDistance = (float) 750.0;
        normalMinDistance = (float) 650.0;
        vrDistance = (float) 750.0;
        vrMinDistance = (float) 650.0;
        vrMaxDistance = (float) 750.0;
        // Pitch starts at the lower bound -90, while the other presets start at 0.
        degreeX = (float) -90.0;
        minDegreeX = (float) -90.0;
        maxDegreeX = (float) 90.0;
    }

    public LargeCamera() {
    }

    /**
     * A normalFov outside 100..148 is ignored; for example, 160 keeps the default 148.
     */
    public LargeCamera(double normalFov) {
        if (normalMinFov <= normalFov && normalMaxFov >= normalFov) this.normalFov = normalFov;
    }

    public LargeCamera(double normalFov, double normalDistance) {
        if (normalMinFov <= normalFov && normalMaxFov >= normalFov) this.normalFov = normalFov;
        if (normalMinDistance <= normalDistance && normalMaxDistance >= normalDistance)
            this.normalDistance = normalDistance;
    }

    public LargeCamera(double normalFov, double normalDistance, double vrFov, double vrDistance) {
        if (normalMinFov <= normalFov && normalMaxFov >= normalFov) this.normalFov = normalFov;
        if (normalMinDistance <= normalDistance && normalMaxDistance >= normalDistance)
            this.normalDistance = normalDistance;
        if (vrMinFov <= vrFov && vrMaxFov >= vrFov) this.vrFov = vrFov;
        if (vrMinDistance <= vrDistance && vrMaxDistance >= vrDistance) this.vrDistance = vrDistance;
    }

    public LargeCamera(double normalFov, double normalDistance, double vrFov, double vrDistance, double degreeX) {
        if (normalMinFov <= normalFov && normalMaxFov >= normalFov) this.normalFov = normalFov;
        if (normalMinDistance <= normalDistance && normalMaxDistance >= normalDistance)
            this.normalDistance = normalDistance;
        if (vrMinFov <= vrFov && vrMaxFov >= vrFov) this.vrFov = vrFov;
        if (vrMinDistance <= vrDistance && vrMaxDistance >= vrDistance) this.vrDistance = vrDistance;
        if (minDegreeX <= degreeX && maxDegreeX >= degreeX) this.degreeX = degreeX;
    }

    /**
     * thetaY skips the setRangeValue check and becomes the fixed angle, in degrees, used by
     * computeProjection. Passing Double.MAX_VALUE keeps the device angle instead.
     */
    public LargeCamera(double normalFov, double normalDistance, double vrFov, double vrDistance, double degreeX, double thetaY) {
        if (normalMinFov <= normalFov && normalMaxFov >= normalFov) this.normalFov = normalFov;
        if (normalMinDistance <= normalDistance && normalMaxDistance >= normalDistance)
            this.normalDistance = normalDistance;
        if (vrMinFov <= vrFov && vrMaxFov >= vrFov) this.vrFov = vrFov;
        if (vrMinDistance <= vrDistance && vrMaxDistance >= vrDistance) this.vrDistance = vrDistance;
        if (minDegreeX <= degreeX && maxDegreeX >= degreeX) this.degreeX = degreeX;
        this.rangeValue = thetaY;
    }
}
