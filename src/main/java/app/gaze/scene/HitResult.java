/*
 * Immutable ray-test result holding a hit flag and a distance along the ray; GazeSurface gives -1
 * on a miss.
 */
package app.gaze.scene;

public class HitResult {

	public final boolean hit;

	public final float distance;

	public HitResult(boolean hit, float distance) {
		this.hit = hit;
		this.distance = distance;
	}

	public float getDistance() {
		return this.distance;
	}

	public boolean isHit() {
		return this.hit;
	}

}
