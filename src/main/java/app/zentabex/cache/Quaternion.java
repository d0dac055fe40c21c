/*
 * Holds a quaternion's x, y, z, w, defaulting to the identity with w = 1, and converts it to and
 * from a 32-byte little-endian buffer of four doubles in x, y, z, w order.
 */
package app.zentabex.cache;

import java.io.Serializable;
import okio.ByteString;

public class Quaternion implements Serializable{
    public double x = 0;

    public double y = 0;

    public double z = 0;

    public double w = 1;

    public double getW() {
        return w;
    }

    public void setW(double w) {
        this.w = w;
    }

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
     * Null data gives null; fewer than 32 bytes raises ArrayIndexOutOfBoundsException.
     */
    public static Quaternion fromBuffer(ByteString data){
        if (data != null){
            Quaternion quaternion = new Quaternion();
            byte[] segments = data.toByteArray();
            quaternion.x = ByteUtils.bytesToDoubleAt(segments, 0 * 8);
            quaternion.y = ByteUtils.bytesToDoubleAt(segments, 1 * 8);
            quaternion.z = ByteUtils.bytesToDoubleAt(segments, 2 * 8);
            quaternion.w = ByteUtils.bytesToDoubleAt(segments, 3 * 8);
            return quaternion;
        }
        return null;
    }

    /**
     * Writes w last, unlike the w-first arrays EulerAngles takes; the identity gives zeros in
     * bytes 0 to 23 and the bits of 1.0 in bytes 24 to 31.
     */
    public ByteString toBuffer(){
        byte[] seg1 = ByteUtils.doubleToBytes(x);
        byte[] seg2 = ByteUtils.doubleToBytes(y);
        byte[] seg3 = ByteUtils.doubleToBytes(z);
        byte[] seg4 = ByteUtils.doubleToBytes(w);
        byte[] dst = new byte[32];
        System.arraycopy(seg1, 0, dst, 0 * 8, 8);
        System.arraycopy(seg2, 0, dst, 1 * 8, 8);
        System.arraycopy(seg3, 0, dst, 2 * 8, 8);
        System.arraycopy(seg4, 0, dst, 3 * 8, 8);
        return ByteString.of(dst);
    }
}
