package app.control.gyro;

import android.util.Log;

import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

/**
 * Builds a rotation from raw values 3 to 5 of one sample by forming a direction and returning the
 * rotation from (0, 0, -1) to it. rawValues needs six entries because the log reads all of them.
 */
public class RawGyroController extends GyroControllerBase {
    public float[] rawValues = null;

    public RawGyroController(float[] rawValues) {
        this.rawValues = rawValues;
    }

    public static float[] negateVector(final float x, final float y, final float z) {
        return new float[]{-x, -y, -z};
    }

    @Override
    public Quaternion getRotation() {
        Vector3 init = new Vector3(0, 0, -1);
        Vector3 dir;

        // Index 5 becomes X, negated index 3 becomes Y and index 4 becomes Z; raw values 1, 2, 3
        // at indices 3 to 5 give (3, -1, 2).
        dir = new Vector3(rawValues[5], -rawValues[3], rawValues[4]);

        dir.normalize();
        Quaternion rotation = Quaternion.createFromRotationBetween(init, dir);
        Log.i("gyro222", "" + rawValues[0] + ";" + rawValues[1] + ";" + rawValues[2] + ";" +
                rawValues[3] + ";" + rawValues[4] + ";" + rawValues[5]);
        return rotation;
    }
}
