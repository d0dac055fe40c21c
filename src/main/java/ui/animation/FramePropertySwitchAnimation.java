/*
 * Interpolates a camera and a view between two AnimationState keyframes over the span from the
 * first state's time to the second's. onStart builds the child animations when the span is first
 * entered; applyFraction drives them and writes field of view and Z to the camera and orientation
 * to the view. Orientation takes one of two paths: a spherical quaternion blend when the target
 * state has a quaternion, otherwise linear blends of the X and Y axis angles in degrees, rebuilt
 * into a quaternion each frame. view and frame are transient and must be set before the first
 * in-range update.
 */
package ui.animation;

import android.util.Log;

public class FramePropertySwitchAnimation extends RangedAnimation {

    public transient org.rajawali3d.ATransformable3D view;

    public transient org.rajawali3d.cameras.Camera frame;

    public AnimationState mFromAnimationState;
    public AnimationState mToAnimationState;
    public ValueAnimation mFovAnimation;
    public ValueAnimation mZDistanceAnimation;
    public ValueAnimation mYAxisAnimation;
    public ValueAnimation mXAxisAnimation;
    public QuaternionAnimation mQuaternionAnimation;

    public FramePropertySwitchAnimation(AnimationState fromAnimationState, AnimationState toAnimationState) {
        // If the from state's time is after the to state's, no time falls in the span and the
        // animation never starts; equal times give 0/0, which is NaN and fails the range check as
        // well.
        super(fromAnimationState.getTime(), toAnimationState.getTime());
        mToAnimationState = toAnimationState;
        mFromAnimationState = fromAnimationState;
        Log.i("yyyy", toString());
    }

    public void setView(org.rajawali3d.ATransformable3D view) {
        this.view = view;
    }

    public FramePropertySwitchAnimation(org.rajawali3d.ATransformable3D view, org.rajawali3d.cameras.Camera frame, AnimationState fromAnimationState, AnimationState toAnimationState) {
        super(fromAnimationState.getTime(), toAnimationState.getTime());
        this.view = view;
        this.frame = frame;
        mToAnimationState = toAnimationState;
        mFromAnimationState = fromAnimationState;
    }

    public void setFrame(org.rajawali3d.cameras.Camera frame) {
        this.frame = frame;
    }

    @Override
    public void applyFraction(double fraction) {

        mFovAnimation.applyFraction(fraction);
        mZDistanceAnimation.applyFraction(fraction);
        // The quaternion animation exists only when the target state had a quaternion, so null
        // here means onStart prepared the axis-angle animations.
        if (mQuaternionAnimation == null) {
            mXAxisAnimation.applyFraction(fraction);
            mYAxisAnimation.applyFraction(fraction);

            // The blended angles are in degrees and converted here; the third Euler angle is
            // always 0 on this path.
            org.rajawali3d.math.Quaternion result = math.RotationHelper.fromEulerAngles(Math.toRadians(mXAxisAnimation.getValue()), Math.toRadians(mYAxisAnimation.getValue()), 0);
            view.setOrientation(result);
        } else {
            mQuaternionAnimation.applyFraction(fraction);
            // set the quaternion
            view.setOrientation(mQuaternionAnimation.getQuaternion());
        }

        // set fov
        frame.setFieldOfView(mFovAnimation.getValue());
        // Camera values are written after the orientation, all from the same fraction.
        frame.setZ(mZDistanceAnimation.getValue());
    }

    @Override
    public void onStart() {

        // Only the target quaternion is checked; a from state without one has its quaternion
        // built from its axis angles.
        if (mToAnimationState.getQuaternion() != null) {
            // ValueAnimation takes the end value first, so the to state's value comes before the
            // from state's.
            mFovAnimation = new ValueAnimation(mToAnimationState.getFov(), mFromAnimationState.getFov());
            mZDistanceAnimation = new ValueAnimation(mToAnimationState.getZDistance(), mFromAnimationState.getZDistance());
            org.rajawali3d.math.Quaternion fromQuaternion = mFromAnimationState.getQuaternion();
            if (fromQuaternion == null) {
                fromQuaternion = math.RotationHelper.fromEulerAngles(Math.toRadians(mFromAnimationState.getXAxisAngle()), Math.toRadians(mFromAnimationState.getYAxisAngle()), 0);
            }
            mQuaternionAnimation = new QuaternionAnimation(mToAnimationState.getQuaternion(), fromQuaternion);
        } else {
            // Neither state's quaternion is used here, so a from state built with a quaternion
            // constructor blends from its axis angles, which are 0.
            mFovAnimation = new ValueAnimation(mToAnimationState.getFov(), mFromAnimationState.getFov());
            mZDistanceAnimation = new ValueAnimation(mToAnimationState.getZDistance(), mFromAnimationState.getZDistance());
            mXAxisAnimation = new ValueAnimation(mToAnimationState.getXAxisAngle(), mFromAnimationState.getXAxisAngle());
            mYAxisAnimation = new ValueAnimation(mToAnimationState.getYAxisAngle(), mFromAnimationState.getYAxisAngle());
        }
    }

    @Override
    public String toString() {

        return "FramePropertySwitchAnimation{" +
                "mToAnimationState=" + mToAnimationState +
                ", mFromAnimationState=" + mFromAnimationState +
                '}';
    }
}
