/*
 * Base for animations active over a span from mFrom to mTo: update turns a time into a 0 to 1
 * fraction, skips times outside the span, calls onStart once on the first in-range time, then
 * passes the eased fraction to applyFraction.
 */
package ui.animation;

import android.view.animation.Interpolator;

import android.view.animation.LinearInterpolator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public abstract class RangedAnimation implements Animation2, Serializable {
	public double mFrom, mTo;
	public transient Interpolator mInterpolator = new LinearInterpolator();

	public boolean mStarted;

	public RangedAnimation(double from, double to) {
		mFrom = from;
		mTo = to;
	}

	public void update(double value) {
		// Cast to float for the Interpolator; out-of-range times come back as -1 and fail
		// isInRange.
		float fraction = (float) toFraction(value);
		if (isInRange(fraction)) {
			// mStarted is never cleared, so onStart runs once per object.
			if (!mStarted) {
				mStarted = true;
				onStart();
			}
			applyFraction(mInterpolator.getInterpolation(fraction));
		}
	}

	public abstract void onStart();

	public boolean isInRange(double fraction) {
		return (fraction >= 0.0 && fraction <= 1.0);
	}

	@Override
	public double[] getRange() {
		return new double[] { mFrom, mTo };
	}

	@Override
	public double toFraction(double time) {
		double range[] = getRange();
		if (time >= range[0] && time <= range[1]) {
			// For example, from 2 to 6 at time 3 gives 0.25.
			return (time - range[0]) / (range[1] - range[0]);
		} else {
			return -1.0;
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// The interpolator is transient, so a deserialized animation always falls back to linear.
		mInterpolator = new LinearInterpolator();
	}

	public void setInterpolator(Interpolator interpolator) {
		mInterpolator = interpolator;
	}

	public Interpolator getInterpolator() {
		return mInterpolator;
	}
}
