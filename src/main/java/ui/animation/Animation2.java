package ui.animation;

import android.view.animation.Interpolator;

/**
 * A segment of a timeline: maps a global time onto its own 0..1 fraction.
 */
public interface Animation2 {

	/**
	 * Animates to the time in question
	 * 
	 * @param time
	 */
	void update(double time);

	double[] getRange();

	void applyFraction(double fraction);

	/**
	 * Returns a fraction in 0..1 for times inside the range; callers treat anything else as out of
	 * range.
	 */
	public double toFraction(double time);

	public void setInterpolator(Interpolator interpolator);

	public Interpolator getInterpolator();
}
