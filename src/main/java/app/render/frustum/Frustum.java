/*
 * Tracks a view frustum as eight corner points and six planes built on them, and tests quads of
 * points against it. setMatrix maps the corners of the normalized device cube back through the
 * inverse of the given matrix, copies the results into the existing corner arrays, then recomputes
 * every plane. The planes share those arrays rather than copying them, so corners must only be
 * updated in place and updatePlanes must follow. intersectsBox and getAngleDegrees read the latest
 * state, which is a fixed placeholder box until setMatrix is first called.
 */
package app.render.frustum;

import android.opengl.Matrix;

import app.engine.render.GlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Frustum {
    /**
     * Matches the number of planes initPlanes builds.
     */
    public static final int PLANE_COUNT = 6;
    /**
     * Corners are x, y, z, w arrays; each array object is shared with the planes, so it is
     * overwritten in place and never replaced.
     */
    public float[] nearTopLeft;
    public float[] nearTopRight;
    public float[] nearBottomRight;
    public float[] nearBottomLeft;
    public float[] farTopLeft;
    public float[] farTopRight;
    public float[] farBottomRight;
    public float[] farBottomLeft;
    public List<FrustumPlane> planes;

    public Frustum() {
        // Corners first: initPlanes hands these arrays to each FrustumPlane, which computes its
        // normal at once and would otherwise get null arrays.
        initCorners();
        initPlanes();
    }

    /**
     * The static accessors return the live arrays; they let the anonymous list in initPlanes reach
     * the corners through Frustum.this.
     */
    public static float[] getFarBottomLeft(Frustum frustum) {
        return frustum.farBottomLeft;
    }

    public static float[] getFarBottomRight(Frustum frustum) {
        return frustum.farBottomRight;
    }

    public static float[] getFarTopLeft(Frustum frustum) {
        return frustum.farTopLeft;
    }

    public static float[] getFarTopRight(Frustum frustum) {
        return frustum.farTopRight;
    }

    public static float[] getNearBottomLeft(Frustum frustum) {
        return frustum.nearBottomLeft;
    }

    public static float[] getNearBottomRight(Frustum frustum) {
        return frustum.nearBottomRight;
    }

    public static float[] getNearTopLeft(Frustum frustum) {
        return frustum.nearTopLeft;
    }

    public static float[] getNearTopRight(Frustum frustum) {
        return frustum.nearTopRight;
    }

    private void initCorners() {
        // Placeholder box spanning x and y from -1 to 1 and z from 0.1 to 100, with w 0, so the
        // planes start finite before any matrix is set.
        this.nearTopLeft = new float[]{-1.0f, 1.0f, 0.1f, 0.0f};
        this.nearTopRight = new float[]{1.0f, 1.0f, 0.1f, 0.0f};
        this.nearBottomRight = new float[]{1.0f, -1.0f, 0.1f, 0.0f};
        this.nearBottomLeft = new float[]{-1.0f, -1.0f, 0.1f, 0.0f};
        this.farTopLeft = new float[]{-1.0f, 1.0f, 100.0f, 0.0f};
        this.farTopRight = new float[]{1.0f, 1.0f, 100.0f, 0.0f};
        this.farBottomRight = new float[]{1.0f, -1.0f, 100.0f, 0.0f};
        this.farBottomLeft = new float[]{-1.0f, -1.0f, 100.0f, 0.0f};
    }

    private void initPlanes() {
        // Anonymous ArrayList subclass filled by an instance initializer; planes go top, bottom,
        // left, right, near, far, each from three corners whose order fixes the normal's direction
        // through the cross product.
        this.planes = new ArrayList<FrustumPlane>(6) {
            {
                add(new FrustumPlane(getNearTopRight(Frustum.this), getNearTopLeft(Frustum.this), getFarTopLeft(Frustum.this)));
                add(new FrustumPlane(getNearBottomLeft(Frustum.this), getNearBottomRight(Frustum.this), getFarBottomRight(Frustum.this)));
                add(new FrustumPlane(getNearTopLeft(Frustum.this), getNearBottomLeft(Frustum.this), getFarBottomLeft(Frustum.this)));
                add(new FrustumPlane(getNearBottomRight(Frustum.this), getNearTopRight(Frustum.this), getFarBottomRight(Frustum.this)));
                add(new FrustumPlane(getNearTopLeft(Frustum.this), getNearTopRight(Frustum.this), getNearBottomRight(Frustum.this)));
                add(new FrustumPlane(getFarTopRight(Frustum.this), getFarTopLeft(Frustum.this), getFarBottomLeft(Frustum.this)));
            }
        };
    }

    /**
     * Recomputes each plane from the corner arrays it references; needed after any in-place corner
     * change.
     */
    private void updatePlanes() {
        int size = this.planes.size();
        for (int i = 0; i < size; i++) {
            this.planes.get(i).update();
        }
    }

    // Angle between the centres of the far plane's right and left edges
    public float getAngleDegrees() {
        // With the placeholder corners the midpoints are (1, 0, 100) and (-1, 0, 100), about 1.15
        // degrees apart; the angle is measured at the coordinate origin.
        float[] fTopRight = this.farTopRight;
        float rightX = fTopRight[0];
        float[] fBottomRight = this.farBottomRight;
        float[] rightCenter = {(rightX + fBottomRight[0]) / 2.0f, (fTopRight[1] + fBottomRight[1]) / 2.0f, (fTopRight[2] + fBottomRight[2]) / 2.0f, (fTopRight[3] + fBottomRight[3]) / 2.0f};
        float[] fTopLeft = this.farTopLeft;
        float leftX = fTopLeft[0];
        float[] fBottomLeft = this.farBottomLeft;
        return (float) Math.toDegrees(GlUtils.getInstance().angleBetween(rightCenter, new float[]{(leftX + fBottomLeft[0]) / 2.0f, (fTopLeft[1] + fBottomLeft[1]) / 2.0f, (fTopLeft[2] + fBottomLeft[2]) / 2.0f, (fTopLeft[3] + fBottomLeft[3]) / 2.0f}));
    }

    /**
     * Divides every component by w, so w becomes 1; for example (2, 4, -6, 2) gives (1, 2, -3, 1).
     * A w of 0 yields infinities or NaN.
     */
    private float[] perspectiveDivide(float[] vector) {
        return new float[]{vector[0] / vector[3], vector[1] / vector[3], vector[2] / vector[3], vector[3] / vector[3]};
    }

    /**
     * Fresh result array each call; multiplyMV reads a column-major matrix of 16 floats and a
     * four-float vector.
     */
    private float[] multiplyVector(float[] matrix, float[] vector) {
        float[] result = new float[4];
        Matrix.multiplyMV(result, 0, matrix, 0, vector, 0);
        return result;
    }

    /**
     * Reads four points of four floats each from box, so it needs at least 16 floats. Returns
     * false as soon as one plane has all four points on its negative side, otherwise true; a point
     * exactly on a plane counts as positive. A quad lying outside can still return true when no
     * single plane has all its points behind it.
     */
    public boolean intersectsBox(float[] box) {
        int size = this.planes.size();
        for (int i = 0; i < size; i++) {
            int positive = 0, negative = 0;
            // The box lies outside when all of its four points are behind one plane
            for (int j = 0; j < 4 && (positive == 0 || negative == 0); j++) {
                // Each check copies one point out of box; the loop stops once both counts are
                // nonzero, since that plane can no longer exclude the quad.
                if (this.planes.get(i).distanceTo(Arrays.copyOfRange(box, j * 4, (j * 4) + 4)) < 0.0f) {
                    negative++;
                } else {
                    positive++;
                }
            }
            if (positive == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Inverts matrix so that corners of the normalized device cube, z -1 on the near face and +1
     * on the far face as in OpenGL, map back into the space the matrix maps from.
     */
    public void setMatrix(float[] matrix) {
        float[] invertedCamera = new float[16];

        Matrix.invertM(invertedCamera, 0, matrix, 0);

        // Near plane
        float[] ntl = perspectiveDivide(multiplyVector(invertedCamera, new float[]{-1, 1, -1, 1}));
        float[] ntr = perspectiveDivide(multiplyVector(invertedCamera, new float[]{1, 1, -1, 1}));
        float[] nbl = perspectiveDivide(multiplyVector(invertedCamera, new float[]{-1, -1, -1, 1}));
        float[] nbr = perspectiveDivide(multiplyVector(invertedCamera, new float[]{1, -1, -1, 1}));
        // Far plane
        float[] ftl = perspectiveDivide(multiplyVector(invertedCamera, new float[]{-1, 1, 1, 1}));
        float[] ftr = perspectiveDivide(multiplyVector(invertedCamera, new float[]{1, 1, 1, 1}));
        float[] fbl = perspectiveDivide(multiplyVector(invertedCamera, new float[]{-1, -1, 1, 1}));
        float[] fbr = perspectiveDivide(multiplyVector(invertedCamera, new float[]{1, -1, 1, 1}));
        // Copy into the existing arrays rather than reassigning the fields, because every
        // FrustumPlane holds these same arrays; replacing them would leave the planes on stale
        // corners.
        System.arraycopy(ntl, 0, this.nearTopLeft, 0, ntl.length);
        System.arraycopy(ntr, 0, this.nearTopRight, 0, ntr.length);
        System.arraycopy(nbl, 0, this.nearBottomLeft, 0, nbl.length);
        System.arraycopy(nbr, 0, this.nearBottomRight, 0, nbr.length);
        System.arraycopy(ftl, 0, this.farTopLeft, 0, ftl.length);
        System.arraycopy(ftr, 0, this.farTopRight, 0, ftr.length);
        System.arraycopy(fbl, 0, this.farBottomLeft, 0, fbl.length);
        System.arraycopy(fbr, 0, this.farBottomRight, 0, fbr.length);
        // Must come after all eight copies so each normal uses the new corners.
        updatePlanes();
    }
}
