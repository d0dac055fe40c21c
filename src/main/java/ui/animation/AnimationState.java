/*
 * Holds one camera keyframe: field of view, Z distance, orientation as either X/Y axis angles or
 * quaternions, and the time it applies at. compareTo orders states by ascending mTime, so sorting
 * a list of states puts them in time order, and equal times compare as 0. The copy constructor and
 * clone copy the numbers and clone each non-null quaternion, so changing a copy's quaternion
 * leaves the source alone. Which constructor is used decides which orientation fields are filled;
 * the others stay 0 or null, and FramePropertySwitchAnimation picks its blending path from whether
 * the target's quaternion is null.
 */
package ui.animation;

import java.io.Serializable;

public class AnimationState implements Serializable, Comparable<AnimationState> {


    /** current mFov */
    public double mFov;
    public double mZDistance;
    /**
     * Treated as degrees by FramePropertySwitchAnimation, which passes it through Math.toRadians.
     */
    public double mXAxisAngle;
    public double mYAxisAngle;
    /**
     * A non-null value in a target state makes FramePropertySwitchAnimation blend orientations as
     * quaternions instead of as axis angles.
     */
    public org.rajawali3d.math.Quaternion mQuaternion;
    public org.rajawali3d.math.Quaternion mLayer0Quaternion;
    public org.rajawali3d.math.Quaternion mLayer1Quaternion;

    @Override
    public int compareTo(AnimationState animationState) {

        // Returns -1 when the other state is later, so this one sorts first; for example, this at
        // 2.0 against another at 5.0 gives -1.
        if (animationState.mTime > mTime)
            return -1;
        if (animationState.mTime < mTime)
            return 1;
        return 0;
    }

    /**
     * @return the mTime
     */
    public double getTime() {
        return mTime;
    }

    /** current Time */
    public double mTime;

    /**
     * All three quaternions stay null, so only the axis angles describe the orientation.
     */
    public AnimationState(double mFov, double mDistance, double mXAngle, double mYAngle, double mTime) {
        this.mFov = mFov;
        this.mZDistance = mDistance;
        this.mXAxisAngle = mXAngle;
        this.mYAxisAngle = mYAngle;
        this.mTime = mTime;
    }

    /**
     * @param time the mTime to set
     */
    public void setTime(double time) {
        this.mTime = time;
    }

    /**
     * @return the mFov
     */
    public double getFov() {
        return mFov;
    }

    /**
     * @return the mLayer0Quaternion
     */
    public org.rajawali3d.math.Quaternion getLayer0Quaternion() {
        return mLayer0Quaternion;
    }

    /**
     * @return the mLayer1Quaternion
     */
    public org.rajawali3d.math.Quaternion getLayer1Quaternion() {
        return mLayer1Quaternion;
    }

    /**
     * @return the mQuaternion
     */
    public org.rajawali3d.math.Quaternion getQuaternion() {
        return mQuaternion;
    }

    public double getXAxisAngle() {
        return mXAxisAngle;
    }

    public double getYAxisAngle() {
        return mYAxisAngle;
    }

    public double getZDistance() {
        return mZDistance;
    }


    @Override
    public java.lang.String toString() {
        return "AnimationState{" +
                "mFov=" + mFov +
                ", mZDistance=" + mZDistance +
                ", mXAxisAngle=" + mXAxisAngle +
                ", mYAxisAngle=" + mYAxisAngle +
                ", mTime=" + mTime +
                ", mQuaternion=" + mQuaternion +
                ", mLayer0Quaternion=" + mLayer0Quaternion +
                ", mLayer1Quaternion=" + mLayer1Quaternion +
                '}';
    }

    @Override
    public AnimationState clone() {

        // Uses the copy constructor instead of Object.clone, so the quaternions are cloned too.
        return new AnimationState(this);
    }

    /**
     * The axis angles stay 0 and both layer quaternions stay null.
     */
    public AnimationState(double mFov, double mZDistance, org.rajawali3d.math.Quaternion quaternion, double time) {
        this.mFov = mFov;
        this.mZDistance = mZDistance;
        this.mQuaternion = quaternion;
        this.mTime = time;
    }

    public AnimationState(double mFov, double mZDistance, org.rajawali3d.math.Quaternion quaternion,
                          org.rajawali3d.math.Quaternion layer0Quaternion,
                          org.rajawali3d.math.Quaternion layer1Quaternion,
                          double time) {
        this.mFov = mFov;
        this.mZDistance = mZDistance;
        this.mQuaternion = quaternion;
        this.mLayer0Quaternion = layer0Quaternion;
        this.mLayer1Quaternion = layer1Quaternion;
        this.mTime = time;
    }

    public AnimationState(AnimationState state) {
        mFov = state.mFov;
        mZDistance = state.mZDistance;
        mXAxisAngle = state.mXAxisAngle;
        mYAxisAngle = state.mYAxisAngle;
        // A null quaternion stays null in the copy instead of being cloned.
        if (state.mQuaternion != null)
            mQuaternion = state.mQuaternion.clone();
        if (state.mLayer0Quaternion != null)
            mLayer0Quaternion = state.mLayer0Quaternion.clone();
        if (state.mLayer1Quaternion != null)
            mLayer1Quaternion = state.mLayer1Quaternion.clone();

        mTime = state.mTime;
    }


}
