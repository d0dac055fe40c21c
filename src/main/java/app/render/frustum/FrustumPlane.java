/*
 * Represents a plane through three points as a unit normal and an offset, so distanceTo gives a
 * signed distance. The three arrays are kept by reference, so after their contents change update
 * must be called to refresh normal and distance; Frustum does this from setMatrix.
 */
package app.render.frustum;

import app.engine.render.GlUtils;

import java.util.Arrays;

public class FrustumPlane {
    public float distance;
    public float[] origin;
    public float[] pointB;
    public float[] pointC;
    public float[] normal;

    public FrustumPlane(float[] origin, float[] pointB, float[] pointC) {
        this.origin = origin;
        this.pointB = pointB;
        this.pointC = pointC;
        // Allocated before update because crossProduct writes its result into this array.
        this.normal = new float[4];
        Arrays.fill(this.normal, 0.0f);
        update();
    }

    /**
     * The normal is (pointB - origin) crossed with (pointC - origin), so swapping pointB and
     * pointC flips it and the sign of every distance.
     */
    private void computePlane() {
        float[] edgeB = GlUtils.getInstance().subtractVectors(this.pointB, this.origin);
        float[] edgeC = GlUtils.getInstance().subtractVectors(this.pointC, this.origin);
        GlUtils.getInstance().crossProduct(edgeB, edgeC, this.normal);
        GlUtils.getInstance().normalizeInPlace(this.normal);
        // Chosen so the plane passes through origin: distanceTo(origin) is n·origin minus
        // n·origin, which is 0.
        this.distance = -GlUtils.getInstance().dotProduct(this.normal, this.origin);
    }

    /**
     * Positive on the side the normal points to; with normal (0, 1, 0) and distance -1, a point at
     * y 2 gives 1 and one at y 0 gives -1.
     */
    public float distanceTo(float[] point) {
        return GlUtils.getInstance().dotProduct(this.normal, point) + this.distance;
    }

    public void update() {
        computePlane();
    }
}
