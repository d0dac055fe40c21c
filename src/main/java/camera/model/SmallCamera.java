/*
 * Preset matching DefaultCamera's bounds, except that normal distance starts at 1150 within 650 to
 * 1588 and VR field of view starts at 85. Constructors apply only in-range arguments.
 */
package camera.model;

public class SmallCamera extends CameraBase {
    @Override
    public void applyDefaults() {
        normalFov = normalMinFov = normalMaxFov = 100;
        vrFov = (float) 85.0;
        vrMinFov = (float) 75.0;
        vrMaxFov = (float) 140.0;
        normalDistance = (float) 1150.0;
        normalMinDistance = (float) 650.0;
        normalMaxDistance = (float) 1588.0;
        vrDistance = ((float) 375.0);
        vrMinDistance = ((float) 375.0);
        vrMaxDistance = (float) 375.0;
        degreeX = (float) 0.0;
        minDegreeX = (float) -90.0;
        maxDegreeX = (float) 90.0;
    }

    public SmallCamera() {
    }

    /**
     * Sets distance only. For example, 700 is kept, while 500 leaves 1150 because it is below the
     * 650 minimum.
     */
    public SmallCamera(double normalDistance) {
        if (normalMinDistance <= normalDistance && normalMaxDistance >= normalDistance)
            this.normalDistance = normalDistance;
    }

    /**
     * The normal field of view bounds are both 100, so any other normalFov is ignored.
     */
    public SmallCamera(double normalFov, double normalDistance) {
        if (normalMinFov <= normalFov && normalMaxFov >= normalFov) this.normalFov = normalFov;
        if (normalMinDistance <= normalDistance && normalMaxDistance >= normalDistance)
            this.normalDistance = normalDistance;
    }

    public SmallCamera(double normalFov, double normalDistance, double vrFov, double vrDistance) {
        if (normalMinFov <= normalFov && normalMaxFov >= normalFov) this.normalFov = normalFov;
        if (normalMinDistance <= normalDistance && normalMaxDistance >= normalDistance)
            this.normalDistance = normalDistance;
        if (vrMinFov <= vrFov && vrMaxFov >= vrFov) this.vrFov = vrFov;
        if (vrMinDistance <= vrDistance && vrMaxDistance >= vrDistance) this.vrDistance = vrDistance;
    }
}
