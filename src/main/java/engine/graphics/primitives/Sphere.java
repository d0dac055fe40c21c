package engine.graphics.primitives;

import java.util.Stack;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.util.GLU;

import w.i.p.Ray;

/**
 * UV sphere that can also be picked: rays from viewport points, projection of points into the
 * viewport, and texture coordinates back to points on its surface.
 */
public class Sphere extends org.rajawali3d.primitives.Sphere {

    public final float radius;

    public Sphere(float radius, int segmentsW, int segmentsH) {
        super(radius, segmentsW, segmentsH);
        this.radius = radius;
    }

    /**
     * Points where the ray through the window point (x, y) meets the sphere, or null.
     */
    public synchronized Stack<Vector3> intersect(double x, double y, int[] viewport) {
        if (viewport == null) {
            return null;
        }
        Ray ray = Ray.fromViewport(x / viewport[2], y / viewport[3], mPMatrix);
        Vector3[] points = Ray.intersectSphere(ray, getPosition(), radius);
        Stack<Vector3> result = new Stack<>();
        if (points != null) {
            for (Vector3 point : points) {
                result.add(point);
            }
        }
        return result;
    }

    /**
     * Window coordinates (origin top left) of the point seen through the given model-view matrix.
     */
    public synchronized double[] project(Vector3 point, int[] viewport, Matrix4 modelView) {
        if (viewport == null || modelView == null) {
            return null;
        }
        double[] result = new double[4];
        GLU.gluProject(point.x, point.y, point.z, modelView.getDoubleValues(), 0, mPMatrix.getDoubleValues(), 0, viewport, 0, result, 0);
        return new double[]{result[0], viewport[3] - result[1], result[2]};
    }

    /**
     * The surface point with texture coordinates (u, v), both 0..1.
     */
    public Vector3 screenToVector(float u, float v) {
        double polar = Math.PI * v;
        double azimuth = 2.0 * Math.PI * u;
        double ring = radius * Math.sin(polar);
        return new Vector3(ring * Math.cos(azimuth), radius * Math.cos(polar), ring * Math.sin(azimuth));
    }
}
