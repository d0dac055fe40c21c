package app.control.gyro;

import android.text.TextUtils;

import app.capture2.RotationUtils;
import app.footage.DebugLog;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

/**
 * Turns underscore-separated gravity strings into an orientation for the first sensor. applyString
 * falls back to the string source when given empty text, and after markPending it takes the next
 * reading as the reference axis. Each valid string then updates the first sensor through
 * RotationUtils.applyEulerString with a factor of 0.1. Text without an underscore moves the sensor
 * 10 percent of the way toward the identity.
 */
public class GyroStringController extends StringControllerBase {

    @Override
    public Quaternion parseRotation(Vector3 direction, Quaternion current, String[] parts, float factor) {
        // X and Z are negated to form the gravity vector; the result blends from current toward
        // the rotation onto direction, where factor 0 keeps current and 1 gives the full rotation.
        Vector3 g = new Vector3(-Float.parseFloat(parts[0]), Float.parseFloat(parts[1]), -Float.parseFloat(parts[2]));
        g.normalize();
        Quaternion diff = Quaternion.createFromRotationBetween(g, direction);
        return new Quaternion().slerp(current, diff, factor);
    }

    public GyroStringController() {
        super();
    }

    public GyroStringController(StringSource source) {
        super();
        stringSource = source;
    }

    @Override
    public void applyString(String str) {
        if (TextUtils.isEmpty(str) && stringSource != null) str = stringSource.getText();
        if (enabled && !TextUtils.isEmpty(str) && str.contains("_")) {
            DebugLog.logInfo("dev", "gyro:" + str);
            String[] tmp = str.split("_");

            // With fewer than three fields the sensor is left unchanged.
            if (tmp == null || tmp.length < 3) return;
            if (pending) {
                // The first reading after markPending becomes axisVector, the reference that later
                // readings are compared against.
                Vector3 g = new Vector3(-Float.parseFloat(tmp[0]), Float.parseFloat(tmp[1]), -Float.parseFloat(tmp[2]));
                g.normalize();
                axisVector = g;
                pending = false;
            }
            if (getChild(0) != null) {
                Quaternion rotation = RotationUtils.applyEulerString(axisVector, getChild(0).getOrientation(), tmp, 0.1f);
                DebugLog.logInfo("dev", "result:" + rotation);
                getChild(0).setOrientation(rotation);
            }

        } else if (getChild(0) != null){
            Quaternion normal = new Quaternion();
            // Each call without valid text moves 10 percent closer to the identity, so repeated
            // calls converge on it.
            normal = new Quaternion().slerp(getChild(0).getOrientation(), normal, 0.1f);
            getChild(0).setOrientation(normal);
        }
    }
}
