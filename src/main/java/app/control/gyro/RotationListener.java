package app.control.gyro;

/**
 * Callback that receives a rotation as an array of Euler angles.
 */
public interface RotationListener {
    void onRotationChanged(float[] euler);
}
