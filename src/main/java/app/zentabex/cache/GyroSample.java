/*
 * Holds one motion sample: a timestamp, raw acceleration, gyro rates, user acceleration and a mode
 * tag, with getters, setters and text forms. fromBuffer and toBuffer share a 56-byte little-endian
 * layout of seven 8-byte slots: the timestamp, then gyro X, Y, Z, then acceleration X, Y, Z. User
 * acceleration and mode never enter the buffer, so after a round trip user acceleration is zero
 * and the mode is whatever was passed to fromBuffer.
 */
package app.zentabex.cache;

import java.io.Serializable;
import okio.ByteString;

public class GyroSample implements Serializable{

    public enum GyroMode{
        AIR, ONE, ONEX
    }

    public long timestamp;

    public double accelX;

    public double accelY;

    public double accelZ;

    public double gyroX;

    public double gyroY;

    public double gyroZ;

    public double userAccelX;

    public double userAccelY;

    public double userAccelZ;

    public GyroMode mode;

    /**
     * fromBuffer replaces this default with the mode it is given.
     */
    public GyroSample(){
        //默认是ONE
        mode = GyroMode.ONE;
    }

    public GyroMode getMode(){
        return mode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamda) {
        this.timestamp = timestamda;
    }

    public double getAccelX() {
        return accelX;
    }

    public void setAccelX(double xAccel) {
        this.accelX = xAccel;
    }

    public double getAccelY() {
        return accelY;
    }

    public void setAccelY(double yAccel) {
        this.accelY = yAccel;
    }

    public double getAccelZ() {
        return accelZ;
    }

    public void setAccelZ(double zAccel) {
        this.accelZ = zAccel;
    }

    public double getGyroX() {
        return gyroX;
    }

    public void setGyroX(double xSpeed) {
        this.gyroX = xSpeed;
    }

    public double getGyroY() {
        return gyroY;
    }

    public void setGyroY(double ySpeed) {
        this.gyroY = ySpeed;
    }

    public double getGyroZ() {
        return gyroZ;
    }

    public void setGyroZ(double zSpeed) {
        this.gyroZ = zSpeed;
    }

    public double getUserAccelX() {
        return userAccelX;
    }

    public void setUserAccelX(double userAccelX) {
        this.userAccelX = userAccelX;
    }

    public double getUserAccelY() {
        return userAccelY;
    }

    public void setUserAccelY(double userAccelY) {
        this.userAccelY = userAccelY;
    }

    public double getUserAccelZ() {
        return userAccelZ;
    }

    public void setUserAccelZ(double userAccelZ) {
        this.userAccelZ = userAccelZ;
    }

    /**
     * Shows only the three gyro rates, e.g. [0.1,0.0,-0.2]; toString gives every field.
     */
    public String describe(){
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(gyroX);
        builder.append(",");
        builder.append(gyroY);
        builder.append(",");
        builder.append(gyroZ);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public String toString() {
        return "Gyro{" +
                "timestamp=" + timestamp +
                ", ax=" + accelX +
                ", ay=" + accelY +
                ", az=" + accelZ +
                ", gx=" + gyroX +
                ", gy=" + gyroY +
                ", gz=" + gyroZ +
                ", aax=" + userAccelX +
                ", aay=" + userAccelY +
                ", aaz=" + userAccelZ +
                '}';
    }

    /**
     * Gyro rates come first, then acceleration, each narrowed from double to float; user
     * acceleration and timestamp are left out.
     */
    public float[] toFloatArray(){
        return new float[]{(float)gyroX, (float)gyroY, (float)gyroZ, (float) accelX, (float) accelY, (float) accelZ};
    }


    /**
     * Null data gives null. Data must hold at least 56 bytes or bytesToDoubleAt throws
     * ArrayIndexOutOfBoundsException; a null mode is stored as given.
     */
    public static GyroSample fromBuffer(ByteString data, GyroMode mode){
        if (data != null){
            GyroSample gyro = new GyroSample();
            byte[] segments = data.toByteArray();
            // bytesToLong reads only bytes 0 to 7, so slot 0 is the timestamp.
            long timestamp = ByteUtils.bytesToLong(segments);
            // Slots 1 to 3, bytes 8 to 31, are gyro rates; slots 4 to 6, bytes 32 to 55, are
            // acceleration.
            double xSpeed = ByteUtils.bytesToDoubleAt(segments, 1 * 8);
            double ySpeed = ByteUtils.bytesToDoubleAt(segments, 2 * 8);
            double zSpeed = ByteUtils.bytesToDoubleAt(segments, 3 * 8);

            double xAccel = ByteUtils.bytesToDoubleAt(segments, 4 * 8);
            double yAccel = ByteUtils.bytesToDoubleAt(segments, 5 * 8);
            double zAccel = ByteUtils.bytesToDoubleAt(segments, 6 * 8);

            gyro.timestamp = timestamp;
            gyro.accelX = xAccel;
            gyro.accelY = yAccel;
            gyro.accelZ = zAccel;
            gyro.gyroX = xSpeed;
            gyro.gyroY = ySpeed;
            gyro.gyroZ = zSpeed;
            gyro.mode = mode;

            return gyro;
        }
        return null;
    }

    /**
     * The timestamp and doubles are written little-endian, as fromBuffer reads them; user
     * acceleration and mode are dropped.
     */
    public ByteString toBuffer(){
        byte[] seg0 = ByteUtils.longToBytes(timestamp);
        byte[] seg1 = ByteUtils.doubleToBytes(gyroX);
        byte[] seg2 = ByteUtils.doubleToBytes(gyroY);
        byte[] seg3 = ByteUtils.doubleToBytes(gyroZ);


        byte[] seg4 = ByteUtils.doubleToBytes(accelX);
        byte[] seg5 = ByteUtils.doubleToBytes(accelY);
        byte[] seg6 = ByteUtils.doubleToBytes(accelZ);

        // Seven slots of 8 bytes each make 56, matching what fromBuffer reads.
        byte[] dst = new byte[56];
        System.arraycopy(seg0, 0, dst, 0 * 8, 8);

        System.arraycopy(seg1, 0, dst, 1 * 8, 8);
        System.arraycopy(seg2, 0, dst, 2 * 8, 8);
        System.arraycopy(seg3, 0, dst, 3 * 8, 8);

        System.arraycopy(seg4, 0, dst, 4 * 8, 8);
        System.arraycopy(seg5, 0, dst, 5 * 8, 8);
        System.arraycopy(seg6, 0, dst, 6 * 8, 8);
        return ByteString.of(dst);
    }
}
