/*
 * Extracts the six clip planes of a model-view-projection matrix and tests axis-aligned boxes
 * against them. update fills planes and sets valid, and until the first update intersectsBox
 * accepts every box.
 */
package geometry.culling;

import engine.core.math.Transform;

/**
 * The view frustum of the last drawn model: six planes taken from its model-view-projection
 * matrix, used to tell whether a box can be seen.
 */
public class Bounds {
    /** Each plane as a, b, c, d with a*x + b*y + c*z + d >= 0 inside. */
    public final float[][] planes = new float[6][4];
    public boolean valid;

    public Bounds() {
    }

    public void update(Transform transform) {
        update(transform.getMatrix());
    }

    /** Takes the planes from a column-major matrix (left, right, bottom, top, near, far). */
    public void update(float[] m) {
        for (int i = 0; i < 6; i++) {
            // Plane i uses matrix row i / 2, added for even i and subtracted for odd i: i = 0
            // gives row 3 + row 0 (left), i = 1 gives row 3 - row 0 (right), and i = 5 gives row 3
            // - row 2 (far).
            int row = i / 2;
            float sign = (i % 2 == 0) ? 1f : -1f;
            for (int c = 0; c < 4; c++) {
                // In column-major storage, element (row r, column c) sits at index c * 4 + r, so
                // this reads column c of row 3 and of the chosen row.
                planes[i][c] = m[c * 4 + 3] + sign * m[c * 4 + row];
            }
            // Dividing by the normal's length turns the plane value into a true distance; a
            // zero-length normal is left as extracted.
            float length = (float) Math.sqrt(planes[i][0] * planes[i][0]
                    + planes[i][1] * planes[i][1] + planes[i][2] * planes[i][2]);
            if (length > 0f) {
                for (int c = 0; c < 4; c++) planes[i][c] /= length;
            }
        }
        valid = true;
    }

    /** True when the box is at least partly inside; before any update every box counts. */
    public boolean intersectsBox(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        if (!valid) return true;
        for (float[] p : planes) {
            // Takes the box corner farthest along the plane normal, since if that corner is behind
            // the plane the whole box is too. For plane (1, 0, 0, 5) and x from -8 to -6, maxX
            // gives -6 + 5 = -1 < 0, so the box is rejected.
            float x = p[0] >= 0 ? maxX : minX;
            float y = p[1] >= 0 ? maxY : minY;
            float z = p[2] >= 0 ? maxZ : minZ;
            if (p[0] * x + p[1] * y + p[2] * z + p[3] < 0) return false;
        }
        return true;
    }
}
