/*
 * Base for gyro controllers that compute a single rotation through getRotation. Enabling applies
 * that rotation to each non-null sensor, and disabling resets them to the identity.
 */
package app.control.gyro;

import app.control.ControllerBase;
import org.rajawali3d.ATransformable3D;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

public abstract class GyroControllerBase extends ControllerBase {

    public Vector3 initialDirection = new Vector3(0, -1, 0);
    public abstract Quaternion getRotation();

    @Override
    public void setSensors(ATransformable3D... sensors) {
        super.setSensors(sensors);
        setEnabled(enabled);
    }

    @Override
    public void reset() {
        notifySensors(new Quaternion());
    }

    @Override
    public void setEnabled(boolean enabled) {
        boolean old = this.enabled;
        super.setEnabled(enabled);
        // Only a change from disabled to enabled applies the rotation, and only a change the other
        // way resets; setting the same value again does nothing.
        if (this.enabled && !old) notifySensors(getRotation());//calc the initial rotation
        else if (!this.enabled && old) reset();
    }

    private void notifySensors(Quaternion orientation) {
        ATransformable3D[] sensors = getChildren();
        if (sensors == null) return;
        for (ATransformable3D sensor : sensors) {
            if (sensor == null) continue;
            sensor.setOrientation(orientation);
        }
    }

    @Override
    public void release() {
        super.release();
        initialDirection = null;
    }
}
