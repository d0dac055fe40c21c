package app.control.gyro;

import app.control.ControllerBase;
import app.control.FeatureManager;
import org.rajawali3d.ATransformable3D;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

/**
 * Base for controllers that read orientation from text passed with render events. onEvent hands
 * the first event argument to applyString when the controller is enabled, sensors are set and the
 * event shares a bit with TYPE_RENDER. axisVector holds the reference direction, and markPending
 * asks the subclass to replace it from the next string. Disabling resets the non-null sensors to
 * the identity, while enabling changes nothing.
 */
public abstract class StringControllerBase extends ControllerBase {
    public StringSource stringSource;
    public boolean pending = false;
    public Vector3 axisVector = new Vector3(0, -1, 0);

    public StringControllerBase() {
        flags = FeatureManager.TYPE_RENDER;
    }

    public abstract void applyString(String text);

    /**
     * The default returns null; subclasses that need parsing override it.
     */
    public Quaternion parseRotation(Vector3 direction, Quaternion current, String[] parts, float slerp) {
        return null;
    }

    public void setStringSource(StringSource src) {
        stringSource = src;
    }

    public StringSource getStringSource() {
        return stringSource;
    }

    public void markPending() {
        pending = true;
    }

    @Override
    public void reset() {
        notifySensors(new Quaternion());
    }

    @Override
    public void setEnabled(boolean enabled) {
        boolean old = this.enabled;
        super.setEnabled(enabled);
        if (this.enabled && !old) ;
        else if (!this.enabled && old) reset();
    }

    public void setAxisVector(Vector3 vec) {
        axisVector = vec;
    }

    @Override
    public void onEvent(int event, Object... args) {
        if (enabled && getChildren() != null && hasFlag(event)) {
            // args[0] must be a String or null; null or empty text lets applyString fall back to
            // the string source.
            applyString((String) args[0]);
        }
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
        stringSource = null;
        axisVector = null;
    }
}
