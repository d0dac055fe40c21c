/*
 * Static helpers that relate screen positions to model orientation, using Rajawali vector and
 * quaternion math on a BaseModel. Screen points are unprojected through the model's pickRay. 3D
 * points are projected back through projectPoint with a rotation matrix, giving pixel coordinates,
 * or -1,-1 when the point is off screen. Rotations can be built between two directions, composed
 * from a model's orientation and three child orientations, or clamped to limits given in degrees.
 */
package app.capture2;

import app.panorama.model.BaseModel;
import app.panorama.model.ModelBase;

import java.util.List;

public class GeometryUtils {
    /**
     * Returns null unless viewport has exactly four entries.
     */
    public static org.rajawali3d.math.vector.Vector3 pickPoint(BaseModel target, double x, double y, int[] viewport) {
        if (viewport == null || viewport.length != 4) {
            return null;
        }
        List<?> points = target.pickRay(x, y, viewport);
        // Takes the second unprojected point; pickRay must return at least two points.
        return (org.rajawali3d.math.vector.Vector3) points.get(1);
    }

    /**
     * Returns the rotation that turns direction from onto direction to; only the directions
     * matter, because both are normalized copies.
     */
    public static org.rajawali3d.math.Quaternion rotationBetween(org.rajawali3d.math.vector.Vector3 from, org.rajawali3d.math.vector.Vector3 to) {
        // Cloned so that normalize() does not change the caller's vectors.
        from = from.clone();
        to = to.clone();
        
        from.normalize();
        to.normalize();
        
        org.rajawali3d.math.Quaternion q = new org.rajawali3d.math.Quaternion();
        return q.fromRotationBetween(from, to);
    }

    /**
     * Returns null for a BaseModel that is not a ModelBase, and otherwise reads children at
     * indices 0 to 2. Each multiplyLeft puts a child's orientation on the left, so the result is
     * child2 * child1 * child0 * target, while the target's own quaternion is cloned and left
     * untouched.
     */
    public static org.rajawali3d.math.Quaternion accumulateRotation(BaseModel target) {
        if (!(target instanceof ModelBase)) {
            return null;
        }
        org.rajawali3d.math.Quaternion totalRotation = target.getOrientation().clone();
        for (int i = 0; i < 3; i++) {
            totalRotation.multiplyLeft(target.getChild(i).getOrientation());
        }
        return totalRotation;
    }

    public static double[] mapToScreen(BaseModel target, org.rajawali3d.math.vector.Vector3 point, int[] viewport, org.rajawali3d.math.Quaternion rotation) {
        if (rotation == null || viewport == null || viewport.length != 4) {
            return null;
        }
        
        double[] screenPos = target.projectPoint(point, viewport, rotation.toRotationMatrix());
        if (screenPos == null) {
            return null;
        }
        double screenX, screenY;
        if (screenPos[2] > 1 || screenPos[2] < 0) {
            screenX = -1;
            screenY = -1;
            return new double[]{screenX, screenY};
        }
        // A depth outside [0, 1] and positions outside the viewport's width (viewport[2] -
        // viewport[0]) or height (viewport[3] - viewport[1]) all give {-1, -1}. For example, with
        // viewport {0, 0, 1080, 1920}, x = 1100 or y = 2000 returns {-1, -1}.
        if(screenPos[0] < 0 || screenPos[0] > (viewport[2] - viewport[0])){
            screenX = -1;
            screenY = -1;
            return new double[]{screenX, screenY};

        }
        if(screenPos[1] < 0 || screenPos[1] > (viewport[3] - viewport[1])){
            screenX = -1;
            screenY = -1;
            return new double[]{screenX, screenY};
        }
        screenX = screenPos[0];
        screenY = screenPos[1];
        return new double[]{screenX, screenY};
    }

    /**
     * Works on the caller's quaternion in place: identity() and fromEuler modify rotation, and the
     * returned object is that same instance. Limits are {minYaw, maxYaw, minPitch, maxPitch} in
     * degrees; any other array returns rotation unchanged.
     */
    public static org.rajawali3d.math.Quaternion clampRotation(org.rajawali3d.math.Quaternion rotation, double[] limits) {
        org.rajawali3d.math.Quaternion result = rotation;
        if (limits != null && limits.length == 4) {
            double minYaw = limits[0];
            double maxYaw = limits[1];
            double minPitch = limits[2];
            double maxPitch = limits[3];
            double[] eulerAngles = new double[3];
            double yaw = rotation.getRotationY();

            double pitch = rotation.getRotationX();
            rotation.getRotationZ();
            // Outside the yaw range the rotation is reset before reading the angles again
            if (Math.toDegrees(yaw) < minYaw || Math.toDegrees(yaw) > maxYaw) {
                rotation.identity();
                yaw = rotation.getRotationY();
                pitch = rotation.getRotationX();
            }
            if (Math.toDegrees(pitch) < minPitch) {
                pitch = Math.toRadians(minPitch);
            } else if (Math.toDegrees(pitch) > maxPitch) {
                pitch = Math.toRadians(maxPitch);
            }

            eulerAngles[0] = Math.toDegrees(yaw);
            eulerAngles[1] = 0.0d;
            eulerAngles[2] = Math.toDegrees(pitch);
            // Rebuilds the rotation from degrees as (yaw, pitch, roll) with roll forced to zero,
            // so any roll in the input is dropped.
            result = rotation.fromEuler(eulerAngles[0], eulerAngles[2], eulerAngles[1]);
        }
        return result;
    }
}
