// Stand-in for the ray/picking helper of the Rajawali build the app shipped with (w.i.p.f_2 there),
// which Rajawali 1.1.970 lacks: a ray through a viewport point and its hits on a sphere.
package w.i.p;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;

public class Ray {
    public final Vector3 origin;
    public final Vector3 direction;

    public Ray(Vector3 origin, Vector3 direction) {
        this.origin = origin;
        this.direction = direction;
    }

    /**
     * Ray from the eye through the viewport point (x, y in 0..1, y down) for the given projection.
     */
    public static Ray fromViewport(double x, double y, Matrix4 projection) {
        Matrix4 inverse = projection.clone().inverse();
        double ndcX = x * 2.0 - 1.0;
        double ndcY = 1.0 - y * 2.0;
        Vector3 near = inverse.projectAndCreateVector(new Vector3(ndcX, ndcY, -1.0));
        Vector3 far = inverse.projectAndCreateVector(new Vector3(ndcX, ndcY, 1.0));
        Vector3 direction = Vector3.subtractAndCreate(far, near);
        direction.normalize();
        return new Ray(near, direction);
    }

    /**
     * Points where the ray meets the sphere, nearest first; null when it misses.
     */
    public static Vector3[] intersectSphere(Ray ray, Vector3 center, double radius) {
        Vector3 offset = Vector3.subtractAndCreate(ray.origin, center);
        double b = offset.dot(ray.direction);
        double c = offset.dot(offset) - radius * radius;
        double discriminant = b * b - c;
        if (discriminant < 0) {
            return null;
        }
        double root = Math.sqrt(discriminant);
        double[] distances = discriminant == 0 ? new double[]{-b} : new double[]{-b - root, -b + root};
        Vector3[] points = new Vector3[distances.length];
        for (int i = 0; i < distances.length; i++) {
            points[i] = Vector3.addAndCreate(ray.origin, Vector3.scaleAndCreate(ray.direction, distances[i]));
        }
        return points;
    }
}
