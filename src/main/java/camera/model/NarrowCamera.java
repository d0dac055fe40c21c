/*
 * Preset with normal field of view 80 to 140 starting at 95, VR field of view 75 to 140 starting
 * at 85, and both distances pinned at 0. Constructors apply only in-range arguments.
 */
package camera.model;

public class NarrowCamera extends CameraBase {
    @Override
    public void applyDefaults() {
        normalFov = (float) 95.0;
        normalMinFov = (float) 80.0;
        normalMaxFov = (float) 140.0;
        vrFov = (float) 85.0;
        vrMinFov = (float) 75.0;
        vrMaxFov = (float) 140.0;
        normalDistance = normalMinDistance = normalMaxDistance = (float) 0.0;
        vrDistance = vrMinDistance = vrMaxDistance = ((float) 0.0);
        degreeX = (float) 0.0;
        minDegreeX = (float) -90.0;
        maxDegreeX = (float) 90.0;
    }

    public NarrowCamera() {
    }

    /**
     * Both distance bounds are 0, so normalDistance takes effect only when it is exactly 0.
     * normalFov is checked against 80..140, so 70 keeps 95.
     */
    public NarrowCamera(double normalFov, double normalDistance) {
        if (normalMinFov <= normalFov && normalMaxFov >= normalFov) this.normalFov = normalFov;
        if (normalMinDistance <= normalDistance && normalMaxDistance >= normalDistance)
            this.normalDistance = normalDistance;
    }

    /**
     * vrDistance is likewise accepted only at 0, and vrFov is checked against 75..140.
     */
    public NarrowCamera(double normalFov, double normalDistance, double vrFov, double vrDistance) {
        if (normalMinFov <= normalFov && normalMaxFov >= normalFov) this.normalFov = normalFov;
        if (normalMinDistance <= normalDistance && normalMaxDistance >= normalDistance)
            this.normalDistance = normalDistance;
        if (vrMinFov <= vrFov && vrMaxFov >= vrFov) this.vrFov = vrFov;
        if (vrMinDistance <= vrDistance && vrMaxDistance >= vrDistance) this.vrDistance = vrDistance;
    }
}
