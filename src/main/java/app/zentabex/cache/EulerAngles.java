/*
 * Holds yaw, pitch and roll angles plus a separate quaternion, and converts the three angles to
 * and from a 24-byte little-endian buffer through ByteUtils. The buffer carries pitch, yaw, roll
 * in that order, unlike the yaw, pitch, roll order of getEuler and setEuler. The quaternion fields
 * are not part of the buffer.
 */
package app.zentabex.cache;

import java.io.Serializable;
import okio.ByteString;

public class EulerAngles implements Serializable{
    public double yaw;
    public double pitch;
    public double roll;

    /**
     * These defaults give the identity quaternion, w = 1 with a zero vector part.
     */
    public double qx = 0, qy = 0, qz = 0, qw = 1;

    public double[] getEuler(){
        double arr[] = new double[3];
        arr[0] = yaw;
        arr[1] = pitch;
        arr[2] = roll;
        return arr;
    }

    public void setEuler(double yaw, double pitch, double roll){
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
    }

    public void setEulerArray(double ele[]){
        setEuler(ele[0], ele[1], ele[2]);
    }

    /**
     * The array must hold w first, then x, y, z; getQuaternion returns the same order.
     */
    public void setQuaternion(double[] ele){
        qw = ele[0];
        qx = ele[1];
        qy = ele[2];
        qz = ele[3];
    }

    public double[] getQuaternion(){
        return new double[]{qw, qx, qy, qz};
    }

    public String describe(){
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(yaw);
        builder.append(",");
        builder.append(pitch);
        builder.append(",");
        builder.append(roll);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public String toString() {
        return "Euler{" +
                "yaw=" + yaw +
                ", pitch=" + pitch +
                ", roll=" + roll +
                '}';
    }

    /**
     * Null data gives null; fewer than 24 bytes raises ArrayIndexOutOfBoundsException, and any
     * bytes past 24 are ignored.
     */
    public static EulerAngles fromBuffer(ByteString data){
        if (data != null){
            EulerAngles eulerAngles = new EulerAngles();
            byte[] segments = data.toByteArray();
            eulerAngles.pitch = ByteUtils.bytesToDoubleAt(segments, 0 * 8);
            eulerAngles.yaw = ByteUtils.bytesToDoubleAt(segments, 1 * 8);
            eulerAngles.roll = ByteUtils.bytesToDoubleAt(segments, 2 * 8);
            return eulerAngles;
        }
        return null;
    }

    /**
     * A new object's zero angles give 24 zero bytes.
     */
    public ByteString toBuffer(){
        byte[] seg1 = ByteUtils.doubleToBytes(pitch);
        byte[] seg2 = ByteUtils.doubleToBytes(yaw);
        byte[] seg3 = ByteUtils.doubleToBytes(roll);
        byte[] dst = new byte[24];
        System.arraycopy(seg1, 0, dst, 0 * 8, 8);
        System.arraycopy(seg2, 0, dst, 1 * 8, 8);
        System.arraycopy(seg3, 0, dst, 2 * 8, 8);
        return ByteString.of(dst);
    }
}
