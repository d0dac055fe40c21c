/*
 * Turns three Euler angles in radians into one Rajawali quaternion.
 */
package math;

import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

/**
 * Builds rotations from Euler angles given in radians.
 */
public class RotationHelper {

    /**
     * Rotation by x about the X axis, y about the Y axis and z about the Z axis, applied as yaw
     * (Y), then pitch (X), then roll (Z).
     */
    public static Quaternion fromEulerAngles(double x, double y, double z) {
        // Rajawali's fromAngleAxis takes degrees, so each radian angle is converted first; for
        // example, x = π/2 becomes 90.
        Quaternion pitch = new Quaternion().fromAngleAxis(Vector3.Axis.X, Math.toDegrees(x));
        Quaternion yaw = new Quaternion().fromAngleAxis(Vector3.Axis.Y, Math.toDegrees(y));
        Quaternion roll = new Quaternion().fromAngleAxis(Vector3.Axis.Z, Math.toDegrees(z));
        // All three quaternions are fresh objects, so changing yaw while multiplying touches
        // nothing shared.
        return yaw.multiply(pitch).multiply(roll);
    }
}
