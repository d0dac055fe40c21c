/*
 * Holds the state shared by the camera presets: a current field of view and distance with
 * inclusive bounds for two projection types, a pitch angle, and an optional fixed angle. Each
 * subclass's applyDefaults writes these values. Getters choose a set by projectionType, where 0
 * selects the normal values and any other number the VR ones. Setters write only values inside the
 * current bounds and silently ignore the rest. computeProjection turns a device rotation into a
 * camera rotation through RotationUtils Euler angles, using the stored pitch and, when set, the
 * fixed angle.
 */
package camera.model;

import app.capture2.RotationUtils;

import java.io.Serializable;

public abstract class CameraBase implements CameraSpec, Serializable {
    public static final long serialVersionUID = 7479048298019459433L;

    public double normalFov, normalMinFov, normalMaxFov;
    public double vrFov, vrMinFov, vrMaxFov;
    public double normalDistance, normalMinDistance, normalMaxDistance;
    public double vrDistance, vrMinDistance, vrMaxDistance;
    public double degreeX, minDegreeX = -90, maxDegreeX = 90;
    /**
     * Double.MAX_VALUE in rangeValue marks "no fixed angle"; computeProjection tests for exactly
     * that value.
     */
    public double rangeMin = Double.NEGATIVE_INFINITY, rangeMax = Double.POSITIVE_INFINITY, rangeValue = Double.MAX_VALUE;

    /**
     * applyDefaults runs here, before any subclass constructor body, so subclass constructors
     * check their arguments against bounds already in place.
     */
    public CameraBase() {
        applyDefaults();
    }

    public abstract void applyDefaults();

    @Override
    public double getMinFov(int projectionType) {
        return projectionType == 0 ? normalMinFov : vrMinFov;
    }

    @Override
    public double getMaxFov(int projectionType) {
        return projectionType == 0 ? normalMaxFov : vrMaxFov;
    }

    @Override
    public double getFov(int projectionType) {
        return projectionType == 0 ? normalFov : vrFov;
    }

    @Override
    public void setFov(int projectionType, double Fov) {
        if (projectionType == 0) {
            if (normalMinFov <= Fov && normalMaxFov >= Fov) normalFov = Fov;
        } else {
            if (vrMinFov <= Fov && vrMaxFov >= Fov) vrFov = Fov;
        }
    }

    @Override
    public double getMinDistance(int projectionType) {
        return projectionType == 0 ? normalMinDistance : vrMinDistance;
    }

    @Override
    public double getMaxDistance(int projectionType) {
        return projectionType == 0 ? normalMaxDistance : vrMaxDistance;
    }

    @Override
    public double getDistance(int projectionType) {
        return projectionType == 0 ? normalDistance : vrDistance;
    }

    @Override
    public void setDistance(int projectionType, double Distance) {
        if (projectionType == 0) {
            if (normalMinDistance <= Distance && normalMaxDistance >= Distance) normalDistance = Distance;
        } else {
            if (vrMinDistance <= Distance && vrMaxDistance >= Distance) vrDistance = Distance;
        }
    }

    @Override
    public double getDegreeX() {
        return degreeX;
    }

    @Override
    public void setDegreeX(double degreeX) {
        if (minDegreeX <= degreeX && maxDegreeX >= degreeX) this.degreeX = degreeX;
    }

    @Override
    public double getMinDegreeX() {
        return minDegreeX;
    }

    @Override
    public double getMaxDegreeX() {
        return maxDegreeX;
    }

    @Override
    public double getRangeMin() {
        return rangeMin;
    }

    @Override
    public double getRangeMax() {
        return rangeMax;
    }

    @Override
    public void setRangeValue(double rangeValue) {
        if (rangeMin <= rangeValue && rangeMax >= rangeValue) this.rangeValue = rangeValue;
    }

    @Override
    public double getRangeValue() {
        return rangeValue;
    }

    @Override
    public org.rajawali3d.math.Quaternion computeProjection(org.rajawali3d.math.Quaternion rotation) {
        // abc holds three Euler angles. Only the first two are reused, and they are in the same
        // radian units as the converted degree values.
        double[] abc = RotationUtils.toEulerAngles(rotation);

        double rad1 = Math.toRadians(getDegreeX());
        double d = rangeValue;
        // Double.MAX_VALUE means no fixed value: keep the current angle
        d = d == Double.MAX_VALUE ? abc[0] : Math.toRadians(d);
        double rad2 = abc[1];

        // The stored degreeX replaces the first angle, abc[0] or the fixed rangeValue fills the
        // second, and abc[1] moves to the third. For example, degreeX 0 and rangeValue 0 give
        // fromEulerAngles(0, 0, abc[1]).
        return RotationUtils.fromEulerAngles(rad1, d, rad2);
    }


    /**
     * Lists the field of view, distance and pitch fields but not the range fields.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                "mNormalFov=" + normalFov +
                ", mNormalMinFov=" + normalMinFov +
                ", mNormalMaxFov=" + normalMaxFov +
                ", mVRFov=" + vrFov +
                ", mVRMinFov=" + vrMinFov +
                ", mVRMaxFov=" + vrMaxFov +
                ", mNormalDistance=" + normalDistance +
                ", mNormalMinDistance=" + normalMinDistance +
                ", mNormalMaxDistance=" + normalMaxDistance +
                ", mVRDistance=" + vrDistance +
                ", mVRMinDistance=" + vrMinDistance +
                ", mVRMaxDistance=" + vrMaxDistance +
                ", mDegreeX=" + degreeX +
                ", mMinDegreeX=" + minDegreeX +
                ", mMaxDegreeX=" + maxDegreeX +

                '}';
    }
}
