/*
 * Preset with the normal field of view fixed at 100, VR field of view adjustable from 75 to 140,
 * normal distance from 650 to 1588 and VR distance pinned at 375. The constructors override
 * current values only when they fall inside these bounds.
 */
package camera.model;

public class DefaultCamera extends CameraBase {
    @Override
    public void applyDefaults() {
        // Equal minimum and maximum pin the normal field of view, so setFov(0, x) accepts only
        // exactly 100.
        normalFov = normalMinFov = normalMaxFov = 100;
        vrFov = (float) 108.0;
        vrMinFov = (float) 75.0;
        vrMaxFov = (float) 140.0;
        normalDistance = normalMinDistance = (float) 650.0;
        normalMaxDistance = (float) 1588.0;
        vrDistance = ((float) 375.0);
        vrMinDistance = ((float) 375.0);
        vrMaxDistance = (float) 375.0;
        degreeX = (float) 0.0;
        minDegreeX = (float) -90.0;
        maxDegreeX = (float) 90.0;
    }

    public DefaultCamera() {
    }


    /**
     * Out-of-range arguments are dropped silently. For example, normalDistance 2000 keeps 650
     * because the maximum is 1588, while 1000 is accepted.
     */
    public DefaultCamera(double normalFov, double normalDistance) {
        if (normalMinFov <= normalFov && normalMaxFov >= normalFov) this.normalFov = normalFov;
        if (normalMinDistance <= normalDistance && normalMaxDistance >= normalDistance)
            this.normalDistance = normalDistance;
    }

    public DefaultCamera(double normalFov, double normalDistance, double vrFov, double vrDistance) {
        if (normalMinFov <= normalFov && normalMaxFov >= normalFov) this.normalFov = normalFov;
        if (normalMinDistance <= normalDistance && normalMaxDistance >= normalDistance)
            this.normalDistance = normalDistance;
        if (vrMinFov <= vrFov && vrMaxFov >= vrFov) this.vrFov = vrFov;
        if (vrMinDistance <= vrDistance && vrMaxDistance >= vrDistance) this.vrDistance = vrDistance;
    }

    /**
     * degreeX is accepted only within -90 to 90, and vrDistance only at exactly 375.
     */
    public DefaultCamera(double normalFov, double normalDistance, double vrFov, double vrDistance, double degreeX) {
        if (normalMinFov <= normalFov && normalMaxFov >= normalFov) this.normalFov = normalFov;
        if (normalMinDistance <= normalDistance && normalMaxDistance >= normalDistance)
            this.normalDistance = normalDistance;
        if (vrMinFov <= vrFov && vrMaxFov >= vrFov) this.vrFov = vrFov;
        if (vrMinDistance <= vrDistance && vrMaxDistance >= vrDistance) this.vrDistance = vrDistance;
        if (minDegreeX <= degreeX && maxDegreeX >= degreeX) this.degreeX = degreeX;
    }
}
