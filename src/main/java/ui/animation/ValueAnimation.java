/*
 * Blends linearly from mStartValue to mEndValue, storing start + (end - start) * fraction for
 * getValue. Both constructors take the end value before the start.
 */
package ui.animation;

public class ValueAnimation extends RangedAnimation {

	public double mDelta, mValue;
	public double mEndValue;
	public double mStartValue;

	public ValueAnimation(double endValue, double startValue) {
		super(0, 1);
		this.mEndValue = endValue;
		this.mStartValue = startValue;
		mDelta = mEndValue - mStartValue;
	}

	public void applyFraction(double fraction) {
		// For example, end 10, start 4 and fraction 0.5 give 7.
		mValue = mStartValue + mDelta * fraction;
	}

	public double getValue() {
		return mValue;
	}

	@Override
	public void onStart() {

	}

	public ValueAnimation(double endValue, double startValue, double from, double to) {
		super(from, to);
		this.mEndValue = endValue;
		this.mStartValue = startValue;
		mDelta = mEndValue - mStartValue;
	}
}
