/*
 * Animates a camera from its current field of view and Z position, and a view from its current
 * orientation, toward the values a CameraSpec gives for mIndex. onStart reads the starting values
 * when the animation first comes into range and builds three child animations; applyFraction steps
 * them with the same fraction and writes the results to the camera and view. view and frame are
 * transient, so they must be set through the long constructor or the setters before the first
 * in-range update.
 */
package ui.animation;

import android.view.animation.DecelerateInterpolator;

import camera.model.CameraSpec;

public class FrameAnimation extends RangedAnimation {

	public transient org.rajawali3d.ATransformable3D view;
    
    public transient org.rajawali3d.cameras.Camera frame;
    
    public CameraSpec mSource;
    
    public int mIndex;

    public ValueAnimation xAnimation;
    public ValueAnimation yAnimation;
    public QuaternionAnimation quaternionAnimation;

    public void setView(org.rajawali3d.ATransformable3D view) {
		this.view = view;
	}

	public FrameAnimation(org.rajawali3d.ATransformable3D view, org.rajawali3d.cameras.Camera frame, CameraSpec source, int index, double startTime, double stopTime) {
		super(startTime, stopTime);
        this.mSource = source;
        mIndex = index;
		this.view = view;
		this.frame = frame;
	}

	public FrameAnimation(CameraSpec source, int index, double startTime, double stopTime) {
		super(startTime, stopTime);
        this.mSource = source;
        mIndex = index;
	}

	public void setFrame(org.rajawali3d.cameras.Camera frame) {
		this.frame = frame;
	}

	/**
	 * Despite the names, xAnimation drives the field of view and yAnimation the distance.
	 */
	public void applyFraction(double fraction) {
        // The children are driven through applyFraction, not update, so their own linear
        // interpolators are skipped and the fraction already eased by this animation is used as
        // is.
        xAnimation.applyFraction(fraction);
        yAnimation.applyFraction(fraction);
        quaternionAnimation.applyFraction(fraction);

		frame.setFieldOfView(xAnimation.getValue());
		frame.setZ(yAnimation.getValue());
        view.setOrientation(quaternionAnimation.getQuaternion());
	}

	@Override
	public void onStart() {

		// Arguments are end then start: the spec's value is the target and the camera's current
		// value the starting point.
		xAnimation = new ValueAnimation(mSource.getFov(mIndex), frame.getFieldOfView());
		yAnimation = new ValueAnimation(mSource.getDistance(mIndex), frame.getZ());
		// The target orientation is the spec's projection of the view's current orientation, and
		// the start is that same current orientation.
		quaternionAnimation = new QuaternionAnimation(mSource.computeProjection(view.getOrientation()), view.getOrientation());
		// Set before RangedAnimation.update reads the interpolator for its first applyFraction
		// call, so even the first frame is eased.
		setInterpolator(new DecelerateInterpolator());
	}
}
