/*
 * Converts between a pose stored as Euler angles and one stored as a rotation matrix. originX is
 * carried across, and distance is multiplied by 800 in one direction and divided by 800 in the
 * other. The quaternion is conjugated on the way to the matrix, and its components are reordered
 * on the way back.
 */
package app.capture2;

public class PoseConverter {
    public static class QuaternionPose {
        public double originX;
        public double distance;
        public org.rajawali3d.math.Matrix4 rotation = new org.rajawali3d.math.Matrix4();
    }

    public static class EulerPose {
        public double originX;
        public double distance;
        public double[] angles = new double[3];
    }

    public static void toQuaternionPose(EulerPose euler, QuaternionPose quat) {

        quat.originX = euler.originX;
        // Example: a distance of 1.5 becomes 1200, and toEulerPose divides by 800 to get 1.5 back.
        quat.distance = euler.distance * 800;

        org.rajawali3d.math.Quaternion inputRotation = RotationUtils.fromEulerAngles(euler.angles[0], euler.angles[1], euler.angles[2]);
        // Negating x, y and z conjugates the quaternion, which for a unit quaternion is the
        // inverse rotation.
        inputRotation =  new org.rajawali3d.math.Quaternion(inputRotation.w, -inputRotation.x, -inputRotation.y, -inputRotation.z);
        quat.rotation = inputRotation.toRotationMatrix();
    }

    public static void toEulerPose(QuaternionPose quat, EulerPose euler) {
        euler.originX = quat.originX;
        euler.distance = quat.distance / 800;

        org.rajawali3d.math.Quaternion q = new org.rajawali3d.math.Quaternion().fromMatrix(quat.rotation);
        // Reorder the components to (a, c, d, b) before converting
        q = new org.rajawali3d.math.Quaternion(q.w, q.y, q.z, q.x);

        double[] oldAngles = RotationUtils.toEulerAngles(q);

        // euler.angles receives toEulerAngles' results in the order [2], [0], [1].
        euler.angles[0] = oldAngles[2];
        euler.angles[1] = oldAngles[0];
        euler.angles[2] = oldAngles[1];
    }
}
