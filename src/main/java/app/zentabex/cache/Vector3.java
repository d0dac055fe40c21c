/*
 * Holds an x, y, z triple of doubles and converts it to and from a 24-byte buffer of three
 * little-endian doubles in x, y, z order, the same layout EulerAngles uses for pitch, yaw, roll.
 */
package app.zentabex.cache;

import java.io.Serializable;
import okio.ByteString;

public class Vector3 implements Serializable{
    public double x;
    public double y;
    public double z;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
    }

    /**
     * Null data gives null; fewer than 24 bytes raises ArrayIndexOutOfBoundsException, and any
     * bytes past 24 are ignored.
     */
    public static Vector3 fromBuffer(ByteString data){
        if (data != null){
            Vector3 v = new Vector3();
            byte[] segments = data.toByteArray();
            v.x = ByteUtils.bytesToDoubleAt(segments, 0 * 8);
            v.y = ByteUtils.bytesToDoubleAt(segments, 1 * 8);
            v.z = ByteUtils.bytesToDoubleAt(segments, 2 * 8);
            return v;
        }
        return null;
    }

    /**
     * A zero vector gives 24 zero bytes, since the raw bits of 0.0 are all zero.
     */
    public ByteString toBuffer(){
        byte[] seg1 = ByteUtils.doubleToBytes(x);
        byte[] seg2 = ByteUtils.doubleToBytes(y);
        byte[] seg3 = ByteUtils.doubleToBytes(z);
        byte[] dst = new byte[24];
        System.arraycopy(seg1, 0, dst, 0 * 8, 8);
        System.arraycopy(seg2, 0, dst, 1 * 8, 8);
        System.arraycopy(seg3, 0, dst, 2 * 8, 8);
        return ByteString.of(dst);
    }

}
