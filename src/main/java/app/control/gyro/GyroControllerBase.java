package app.control.gyro;

import app.control.ControllerBase;
import w.i.a_2;
import w.i.p.Quaternion;
import w.i.p.g.Vector3;

public abstract class GyroControllerBase extends ControllerBase {

    public Vector3 initialDirection = new Vector3(0, -1, 0);
    public abstract Quaternion getRotation();

    @Override
    public void setSensors(a_2... sensors) {
        super.setSensors(sensors);
        // Re-applies the current state to the new sensors; it only pushes a rotation when enabled
        // changes, so a controller already enabled does not notify the new sensors.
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
        // Only on a false-to-true transition is the rotation computed; disabling resets to
        // identity.
        if (this.enabled && !old) notifySensors(getRotation());//calc the initial rotation
        else if (!this.enabled && old) reset();
    }

    private void notifySensors(Quaternion orientation) {
        a_2[] sensors = getChildren();
        if (sensors == null) return;
        for (a_2 sensor : sensors) {
            if (sensor == null) continue;
            sensor.c(orientation);
        }
    }

    @Override
    public void release() {
        super.release();
        initialDirection = null;
    }
}
