package app.control.gyro;

/**
 * Supplies a gyro sample for a given time along with the device kind.
 */
public interface GyroSource {
    float[] sampleAt(double time);
    GyroDeviceType getType();
}
