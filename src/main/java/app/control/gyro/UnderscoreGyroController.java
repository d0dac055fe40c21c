package app.control.gyro;

import android.text.TextUtils;

import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

/**
 * Parses underscore-separated viewpoint strings into an orientation for the first sensor. The
 * first three fields form a direction with the first two swapped and the new Y and Z negated, and
 * after markPending the next reading becomes axisVector. Each later string moves the sensor 10
 * percent from its orientation toward the rotation between the parsed direction and axisVector.
 * Text without underscores moves it toward the identity instead.
 */
public class UnderscoreGyroController extends StringControllerBase {
    @Override
    public Quaternion parseRotation(Vector3 direction, Quaternion current, String[] parts, float slerp) {
        // Fields 1, 2, 3 give the viewpoint (2, -1, -3) before normalizing.
        Vector3 viewpoint = new Vector3(Float.parseFloat(parts[1]), -Float.parseFloat(parts[0]), -Float.parseFloat(parts[2]));
        viewpoint.normalize();
        Quaternion diff = Quaternion.createFromRotationBetween(viewpoint, direction);
        return new Quaternion().slerp(current, diff, slerp);
    }

    @Override
    public void applyString(String text) {
        if (TextUtils.isEmpty(text) && stringSource != null) text = stringSource.getText();
        if (enabled && !TextUtils.isEmpty(text) && text.contains("_")) {
            String[] tmp = text.split("_");

            if (tmp == null || tmp.length < 3) return;
            // The reading that sets axisVector also feeds parseRotation below, where the rotation
            // between two equal vectors is the identity.
            if (pending) {
                Vector3 viewpoint = new Vector3(Float.parseFloat(tmp[1]), -Float.parseFloat(tmp[0]), -Float.parseFloat(tmp[2]));
                viewpoint.normalize();
                axisVector = viewpoint;
                pending = false;
            }

            if (getChild(0) != null) {
                Quaternion rotation = parseRotation(axisVector, getChild(0).getOrientation(), tmp, 0.1f);
                getChild(0).setOrientation(rotation);
            }
        } else if (getChild(0) != null){
            Quaternion normal = new Quaternion();
            // Each call without valid text moves the sensor 10 percent closer to the identity.
            normal = new Quaternion().slerp(getChild(0).getOrientation(), normal, 0.1f);
            getChild(0).setOrientation(normal);
        }
    }
}
