/*
 * Base for controllers that set the orientation of a group of 3D objects, the sensors, passed in
 * through setSensors. Subclasses read enabled and flags to decide whether an event applies to
 * them, and hasFlag treats flags as a bitmask. The base class does nothing in reset or onEvent,
 * and release only drops the sensor array.
 */
package app.control;

import app.capture2.RotationUtils;
import org.rajawali3d.ATransformable3D;
import org.rajawali3d.math.Quaternion;

public abstract class ControllerBase implements Feature {
    public boolean enabled = false;
    public int flags = 0;
    /**
     * The objects whose orientation subclasses drive; null until setSensors is called and again
     * after release.
     */
    public ATransformable3D[] sensors;

    @Override
    public void release() {
        sensors = null;
    }

    @Override
    public void reset() {

    }

    @Override
    public ATransformable3D[] getChildren() {
        return sensors;
    }

    @Override
    public ATransformable3D getChild(int index) {
        // Returns null rather than throwing when no sensors are set or the index is past the end.
        return (sensors != null && index < sensors.length) ? sensors[index] : null;
    }

    @Override
    public void setSensors(ATransformable3D...sensors) {
        this.sensors = sensors;
    }

    public void resetSensors() {
        if (sensors != null) {
            for (ATransformable3D sensor : sensors) {
                // A new Quaternion is the identity, so each sensor goes back to having no
                // rotation.
                sensor.setOrientation(new Quaternion());
            }
        }
    }

    public void resetSensorsToZero() {
        if (sensors != null) {
            for (ATransformable3D sensor : sensors) {
                // Keeps only the first angle returned by toEulerAngles, passed as the middle
                // argument of fromEulerAngles, and sets the other two to zero.
                sensor.setOrientation(RotationUtils.fromEulerAngles(0, RotationUtils.toEulerAngles(sensor.getOrientation())[0], 0));
            }
        }
    }

    @Override
    public void onEvent(int event, Object... args) {

    }

    public boolean hasFlag(int flag) {
        // True when the two masks share any bit; for example, flags 0b0110 with flag 0b0010 gives
        // true.
        return (flag & flags) != 0;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setFlags(int flag) {
        this.flags = flag;
    }
}
