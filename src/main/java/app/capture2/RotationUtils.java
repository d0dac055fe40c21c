/*
 * Conversions between Euler angles in radians and Rajawali quaternions using formulas of its own,
 * plus helpers that build a look-at rotation from three numeric strings and slerp toward it.
 * PoseConverter depends on the argument and result order of both conversions.
 */
package app.capture2;

public class RotationUtils {
    /**
     * Returns {yaw, pitch, roll} in radians. test equals half the sine of pitch, so values near
     * ±0.5 hit the ±90 degree singularity, where all rotation is put into yaw and roll is set to
     * zero.
     */
    public static double[] toEulerAngles(org.rajawali3d.math.Quaternion q) {
        double[] angles = new double[3];
        final double qx = q.x;
        final double qy = q.y;
        final double qz = q.z;
        final double qw = q.w;
        double test = qx * qy + qz * qw;
        if (test >= 0.4999999) {
            angles[0] = 2 * Math.atan2(qx, qw); // yaw
            angles[1] = Math.PI / 2;           // pitch 90度
            angles[2] = 0.0;             // roll
        } else if (test <= -0.4999999) {
            angles[0] = -2 * Math.atan2(qx, qw); // yaw
            angles[1] = -Math.PI / 2;           // pitch -90度
            angles[2] = 0.0;                // roll
        } else {
            double sqx = qx * qx;
            double sqy = qy * qy;
            double sqz = qz * qz;
            // Example: the identity quaternion (x = y = z = 0, w = 1) gives test 0 and atan2(0, 1)
            // = 0 for all three angles.
            angles[0] = Math.atan2(2 * qy * qw - 2 * qx * qz , 1 - 2 * sqy - 2 * sqz); // yaw
            angles[1] = Math.asin(2 * test);                                           // pitch
            angles[2] = Math.atan2(2 * qx * qw - 2 * qy * qz , 1 - 2 * sqx - 2 * sqz); // roll
        }
        return angles;
    }

    /**
     * eulerStr needs at least three parseable floats. Components 0 and 2 are negated to form a
     * direction, which, with targetVec as up, builds a look-at rotation. angle is the slerp
     * fraction: 0 returns currentRot and 1 returns the look-at rotation.
     */
    public static org.rajawali3d.math.Quaternion applyEulerString(org.rajawali3d.math.vector.Vector3 targetVec, org.rajawali3d.math.Quaternion currentRot, String[] eulerStr, float angle) {
        org.rajawali3d.math.vector.Vector3 qVec = new org.rajawali3d.math.vector.Vector3(-Float.parseFloat(eulerStr[0]), Float.parseFloat(eulerStr[1]), -Float.parseFloat(eulerStr[2]));
        qVec.normalize();
        org.rajawali3d.math.Quaternion eulerRot = org.rajawali3d.math.Quaternion.lookAtAndCreate(qVec, targetVec);
        return new org.rajawali3d.math.Quaternion().slerp(currentRot, eulerRot, angle);
    }

    public static org.rajawali3d.math.Quaternion applyEulerStringAlt(org.rajawali3d.math.vector.Vector3 targetVec, org.rajawali3d.math.Quaternion currentRot, String[] eulerStr, float angle) {
        // Same as applyEulerString, but components 0 and 1 are swapped and both negated, while
        // component 2 stays positive.
        org.rajawali3d.math.vector.Vector3 qVec = new org.rajawali3d.math.vector.Vector3(-Float.parseFloat(eulerStr[1]), -Float.parseFloat(eulerStr[0]), Float.parseFloat(eulerStr[2]));
        qVec.normalize();
        org.rajawali3d.math.Quaternion eulerRot = org.rajawali3d.math.Quaternion.lookAtAndCreate(qVec, targetVec);
        return new org.rajawali3d.math.Quaternion().slerp(currentRot, eulerRot, angle);
    }

    /**
     * c1, c2 and c3 hold sines, and s1, s2 and s3 cosines, of the half angles; the argument order
     * is yaw, roll, pitch. Example: all zero gives x = y = z = 0 and w = 1, the identity.
     */
    public static org.rajawali3d.math.Quaternion fromEulerAngles(double yaw, double roll, double pitch) {
        double c3 = Math.sin(pitch * 0.5);
        double s3 = Math.cos(pitch * 0.5);
        double c2 = Math.sin(roll * 0.5);
        double s2 = Math.cos(roll * 0.5);
        double c1 = Math.sin(yaw * 0.5);
        double s1 = Math.cos(yaw * 0.5);

        org.rajawali3d.math.Quaternion quaternion = new org.rajawali3d.math.Quaternion();
        quaternion.x = c1 * s2 * s3 - s1 * c2 * c3;
        quaternion.y = s1 * c2 * s3 + c1 * s2 * c3;
        quaternion.z = s1 * s2 * c3 - c1 * c2 * s3;
        quaternion.w = s1 * s2 * s3 + c1 * c2 * c3;

        return quaternion;
    }
}
