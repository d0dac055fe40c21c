/*
 * Holds one motion sample as a long timestamp with three gyroscope axes and three accelerometer
 * axes as doubles.
 */
package app.camera;

public class ImuSample {
    /**
     * All six axis readings share this one timestamp, and gyroX is declared last, after the
     * accelerometer fields, not beside gyroY and gyroZ.
     */
    public long timestamp;
    public double gyroY;
    public double gyroZ;
    public double accelX;
    public double accelY;
    public double accelZ;
    public double gyroX;

    private void setTimestamp(long v) { this.timestamp = v; }
    private void setGyroY(double v) { this.gyroY = v; }
    private void setGyroZ(double v) { this.gyroZ = v; }
    private void setAccelX(double v) { this.accelX = v; }
    private void setAccelY(double v) { this.accelY = v; }
    private void setAccelZ(double v) { this.accelZ = v; }
    private void setGyroX(double v) { this.gyroX = v; }
}
