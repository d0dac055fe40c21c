package app.control.gyro;

/**
 * Names the two gyro device kinds a GyroSource can report.
 */
public enum GyroDeviceType {
    ONE,
    AIR,
}
