/*
 * Blends between two rotations for a fraction from 0 to 1 and keeps the latest result for callers
 * to read through getQuaternion.
 */
package ui.animation;

/**
 * Interpolates between two rotations spherically, normalizing every result.
 */
public class QuaternionAnimation extends RangedAnimation {

	public org.rajawali3d.math.Quaternion fromQuaternion;
	public org.rajawali3d.math.Quaternion toQuaternion;
	public org.rajawali3d.math.Quaternion currentQuaternion;

	@Override
	public void applyFraction(double fraction) {
		// A new quaternion is built on each call, so a reference returned earlier by getQuaternion
		// is not changed by later frames.
		currentQuaternion = new org.rajawali3d.math.Quaternion().slerp(fromQuaternion, toQuaternion, fraction);
		currentQuaternion.normalize();
	}

	/**
	 * Null until applyFraction has run once.
	 */
	public org.rajawali3d.math.Quaternion getQuaternion() {
		return currentQuaternion;
	}

	@Override
	public void onStart() {

	}

	public QuaternionAnimation(org.rajawali3d.math.Quaternion to, org.rajawali3d.math.Quaternion from, double start, double end) {
		super(start, end);
		this.toQuaternion = to;
		this.fromQuaternion = from;
	}

	public QuaternionAnimation(org.rajawali3d.math.Quaternion to, org.rajawali3d.math.Quaternion from) {
		// The range 0 to 1 matches parents that pass their own fraction straight to applyFraction.
		super(0d, 1.0d);
		this.toQuaternion = to;
		this.fromQuaternion = from;
	}
}
