package app.gaze.scene;

/**
 * Object that gaze rays can hit.
 */
public interface Intersectable {
	/**
	 * Compute an intersection with the ray.
	 *
	 * @param ray Ray vector starting at camera position in GL projection space.
	 * @return Intersection information containing hit state and distance.
	 */
	HitResult intersect(float[] ray);

	/**
	 * Check the X coordinate threshold.
	 *
	 * @param deg X coordinate in degrees.
	 * @return Whether to intersect with the ray.
	 */
	boolean containsX(float deg);
}
