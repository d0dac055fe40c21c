package ui.animation;

/**
 * Interpolates between two rotations via the static b helper, calling s on every result.
 */
public class QuaternionAnimation extends RangedAnimation {

	public w.i.p.b_2 fromQuaternion;
	public w.i.p.b_2 toQuaternion;
	public w.i.p.b_2 currentQuaternion;

	@Override
	public void applyFraction(double fraction) {
		// A new quaternion object per frame, so getQuaternion results from earlier frames stay
		// unchanged.
		currentQuaternion = w.i.p.b_2.b(fromQuaternion, toQuaternion, fraction);
		currentQuaternion.s();
	}

	public w.i.p.b_2 getQuaternion() {
		return currentQuaternion;
	}

	@Override
	public void onStart() {

	}

	/**
	 * Target comes before source, as in ValueAnimation.
	 */
	public QuaternionAnimation(w.i.p.b_2 to, w.i.p.b_2 from, double start, double end) {
		super(start, end);
		this.toQuaternion = to;
		this.fromQuaternion = from;
	}

	public QuaternionAnimation(w.i.p.b_2 to, w.i.p.b_2 from) {
		super(0d, 1.0d);
		this.toQuaternion = to;
		this.fromQuaternion = from;
	}
}
