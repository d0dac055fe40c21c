package ui.animation;

import android.view.animation.DecelerateInterpolator;

import camera.model.CameraSpec;

/**
 * Moves the camera from the current frame and view to entry mIndex of a CameraSpec.
 */
public class FrameAnimation extends RangedAnimation {

	public transient w.i.a_2 view;
    
    public transient w.i.j.a_2 frame;
    
    public CameraSpec mSource;
    
    public int mIndex;

    public ValueAnimation xAnimation;
    public ValueAnimation yAnimation;
    public QuaternionAnimation quaternionAnimation;

    public void setView(w.i.a_2 view) {
		this.view = view;
	}

	public FrameAnimation(w.i.a_2 view, w.i.j.a_2 frame, CameraSpec source, int index, double startTime, double stopTime) {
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

	public void setFrame(w.i.j.a_2 frame) {
		this.frame = frame;
	}

	/**
	 * Despite the names, xAnimation drives the r call and yAnimation the m call.
	 */
	public void applyFraction(double fraction) {
        xAnimation.applyFraction(fraction);
        yAnimation.applyFraction(fraction);
        quaternionAnimation.applyFraction(fraction);

		frame.r(xAnimation.getValue());
		frame.m(yAnimation.getValue());
        view.c(quaternionAnimation.getQuaternion());
	}

	@Override
	public void onStart() {

		// Start values come from the frame at the moment the animation enters its range, not at
		// construction.
		xAnimation = new ValueAnimation(mSource.getFov2(mIndex), frame.Y0());
		yAnimation = new ValueAnimation(mSource.getDistance2(mIndex), frame.R0());
		quaternionAnimation = new QuaternionAnimation(mSource.computeProjection(view.G0()), view.G0());
		// Replaces the interpolator from inside onStart, so it overrides any set earlier and
		// applies from the first frame.
		setInterpolator(new DecelerateInterpolator());
	}
}
