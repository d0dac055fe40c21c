package app.control.gyro;

import android.util.Log;

import app.zentabex.cache.GyroSample;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

/**
 * Builds a rotation from one stored gravity-like sample, remapping its axes according to the
 * sample's mode. getRotation uses only the first three raw values to form a direction and returns
 * the rotation that takes it onto (0, 0, -1). The log reads six values, so rawValues needs at
 * least six entries.
 */
public class OrientationGyroController extends GyroControllerBase {
    public GyroSample.GyroMode axisType;
    public float[] rawValues;

    @Deprecated
    public OrientationGyroController(float[] rawValues) {
        // This older form assumes mode ONE.
        this(rawValues, GyroSample.GyroMode.ONE);
    }

    public OrientationGyroController(GyroSample sample) {
        this(sample.toFloatArray(), sample.getMode());
    }

    public OrientationGyroController(float[] rawValues, GyroSample.GyroMode axisType) {
        this.rawValues = rawValues;
        this.axisType = axisType;
    }

    @Override
    public Quaternion getRotation() {
        Vector3 init = new Vector3(0, 0, -1);
        Vector3 dir;

        // Each mode maps the raw axes differently; ONE negates all three, so raw (1, 2, 3) gives
        // (-2, -3, -1). Any mode other than ONEX and ONE uses the default mapping.
        switch (axisType) {
            case ONEX:
                dir = new Vector3(-rawValues[1], rawValues[2], rawValues[0]);
                break;
            case ONE:
                dir = new Vector3(-rawValues[1], -rawValues[2], -rawValues[0]);
                break;
            default:
                dir = new Vector3(-rawValues[2], rawValues[0], -rawValues[1]);
                break;
        }
        dir.normalize();
        Quaternion rotation = Quaternion.createFromRotationBetween(dir, init);
        Log.i("gyro222", "" + rawValues[0] + ";" + rawValues[1] + ";" + rawValues[2] + ";" +
                rawValues[3] + ";" + rawValues[4] + ";" + rawValues[5]);
        return rotation;
    }
}
