/*
 * Computes a bounding sphere for a mesh on construction and tests rays against it. fitPlane starts
 * a sphere of tiny radius at the first vertex, grows it in two approximate passes, then enlarges
 * it in a final pass so every vertex lies inside. intersect maps the sphere centre and a surface
 * point through a 4x4 matrix and solves the ray-sphere quadratic in that transformed space.
 */
package app.gaze.scene;

import android.opengl.Matrix;

import app.engine.render.GlUtils;
import scene.mesh.Mesh;
import scene.mesh.Vector3;
import scene.mesh.Vertex;

import java.util.List;

/**
 * Bounding sphere of a mesh, used for gaze intersection tests.
 */
public class GazeSurface {
    public float[] center;
    public float radius;

    public GazeSurface(Mesh mesh) {
        fitPlane(mesh);
    }

    private void fitPlane(Mesh mesh) {
        List<Vertex> vertices = mesh.getVertices();
        Vector3 v0 = vertices.get(0).getPosition();
        int n = vertices.size();

        float[] center = {v0.getX(), v0.getY(), v0.getZ()};
        float[] v = new float[3];

        // A near-zero starting radius rather than zero keeps dist / sphereRadius finite on the
        // first growth step.
        double sphereRadius = 1e-06;

        // Two passes grow the sphere towards outlying vertices.
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < n; i++) {
                v0 = vertices.get(i).getPosition();
                v[0] = v0.getX();
                v[1] = v0.getY();
                v[2] = v0.getZ();
                float[] distVec = GlUtils.getInstance().subtractVectors(v, center);
                double dist = GlUtils.getInstance().vectorLength(distVec);
                if (dist > sphereRadius) {
                    double dx = dist / sphereRadius;
                    // For example, with radius 1 and a vertex at distance 3, dx is 3 and the new
                    // radius is (3 + 1/3) / 2 ≈ 1.667. s is 1/9, so the centre moves (1 - s) / 2 ≈
                    // 0.444 of the way toward the vertex.
                    sphereRadius *= (dx + 1.0 / dx) * 0.5;
                    double s = 1.0 / (dx * dx);
                    double keep = s + 1.0;
                    double pull = 1.0 - s;
                    center[0] = (float) ((center[0] * keep + v[0] * pull) * 0.5);
                    center[1] = (float) ((center[1] * keep + v[1] * pull) * 0.5);
                    center[2] = (float) ((keep * center[2] + pull * v[2]) * 0.5);
                }
            }
        }

        // Final pass makes sure every vertex is enclosed.
        for (int i = 0; i < n; i++) {
            v0 = vertices.get(i).getPosition();
            v[0] = v0.getX();
            v[1] = v0.getY();
            v[2] = v0.getZ();
            float[] distVec = GlUtils.getInstance().subtractVectors(v, center);
            double dist = GlUtils.getInstance().vectorLength(distVec);
            if (dist > sphereRadius) {
                sphereRadius = (sphereRadius + dist) / 2.0;
                // For example, with radius 2 and a vertex at 4, the radius becomes 3 and s is
                // 0.25. The centre moves a quarter of the vector toward the vertex, which then
                // lies exactly on the sphere while the old sphere stays inside.
                double s = (dist - sphereRadius) / dist;
                center[0] = (float) (center[0] + distVec[0] * s);
                center[1] = (float) (center[1] + distVec[1] * s);
                center[2] = (float) (center[2] + s * distVec[2]);
            }
        }

        this.center = center;
        this.radius = (float) sphereRadius;
    }

    private float computeDistance(float[] coords) {
        // This point lies one radius along z from the centre. Its distance from the transformed
        // centre gives the radius after the matrix, including any scale.
        float[] v1 = {center[0], center[1], center[2] + radius, 1};
        float[] r = new float[4];
        Matrix.multiplyMV(r, 0, coords, 0, v1, 0);
        return GlUtils.getInstance().distance(transformPoint(coords), r);
    }

    /**
     * Gaze intersection test (ray vs. bounding sphere)
     * Uses transformed coordinates.
     */
    public HitResult intersect(float[] rayDir, float[] rayOrigin) {
        HitResult result = null;
        float transformedRadius;

        float[] centerG = {0, 0, 0};
        // rayOrigin is read as a 4x4 matrix and applied to the centre in homogeneous form with w =
        // 1. The ray therefore starts at the origin of the transformed space.
        float[] rayOrigCoords = transformPoint(rayOrigin);
        transformedRadius = computeDistance(rayOrigin);

        float[] a = GlUtils.getInstance().normalize(rayDir);

        // centerG is that origin. Subtracting the transformed centre from it gives the usual
        // quadratic, and because the direction is unit length its leading coefficient is 1.
        float b = a[0] * 2 * (centerG[0] - rayOrigCoords[0])
                + a[1] * 2 * (centerG[1] - rayOrigCoords[1])
                + a[2] * 2 * (centerG[2] - rayOrigCoords[2]);

        float c = (centerG[0] - rayOrigCoords[0]) * (centerG[0] - rayOrigCoords[0])
                + (centerG[1] - rayOrigCoords[1]) * (centerG[1] - rayOrigCoords[1])
                + (centerG[2] - rayOrigCoords[2]) * (centerG[2] - rayOrigCoords[2]) - transformedRadius * transformedRadius;

        // A positive discriminant means two crossings, zero means a tangent, and negative means a
        // miss; t stays -1 when no crossing lies ahead.
        float d = b * b - 4 * c;
        float t1, t2, t;
        boolean hit = false;
        if (d > 0) {
            t1 = (float) ((-b - Math.sqrt(d)) / 2.0);
            t2 = (float) ((-b + Math.sqrt(d)) / 2.0);
            // If t1 > 0, both roots lie ahead and t1 is the nearer one. If only t2 > 0, the origin
            // is inside the sphere and the exit point is used.
            if (t1 > 0) {
                t = Math.min(t1, t2);
                hit = true;
            } else if (t2 > 0) {
                t = t2;
                hit = true;
            } else t = -1;
        } else {
            if (d == 0) {
                t1 = -b / 2 / 1;
                if (t1 > 0) {
                    t = t1;
                    hit = true;
                } else t = -1;
            } else t = -1;
        }

        result = new HitResult(hit, t);
        return result;
    }

    private float[] transformPoint(float[] point) {
        float[] result = new float[4];
        float[] v = {center[0], center[1], center[2], 1};
        Matrix.multiplyMV(result, 0, point, 0, v, 0);
        return result;
    }
}
