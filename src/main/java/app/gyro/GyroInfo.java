/*
 * Holds one motion sample and converts it to and from a fixed 56-byte little-endian record: a
 * timestamp, then six doubles for gravity X, Y, Z and rotation X, Y, Z. fromBytes reads the record
 * slot by slot and toBytes writes the same slots at absolute offsets, so the two must keep the
 * same field order. InfoListCodec uses SIZE to cut packed blocks into these records and to join
 * them back.
 */
package app.gyro;

import okio.ByteString;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GyroInfo {
    public long timestamp;
    public double gravityX;
    public double gravityY;
    public double gravityZ;
    public double rotationX;
    public double rotationY;
    public double rotationZ;

    /**
     * Seven 8-byte slots, one long and six doubles: 7 * 8 = 56.
     */
    public static final int SIZE = 56;

    public static GyroInfo fromBytes(ByteString bytes) {
        GyroInfo gyroInfo = new GyroInfo();
        // Pass i reads bytes 8i to 8i+7, e.g. pass 4 reads bytes 32 to 39 as rotationX; input
        // shorter than 56 bytes makes substring fail partway.
        for(int i = 0; i < 7; i++) {
            ByteBuffer slot = bytes.substring(i * 8, (i + 1) * 8).asByteBuffer();
            // Set on each slot because the wrapped buffer starts out big-endian.
            slot.order(ByteOrder.LITTLE_ENDIAN);
            if(i == 0) {
                gyroInfo.timestamp = slot.getLong();
            }
            if(i == 1) {
                gyroInfo.gravityX = slot.getDouble();
            }
            if(i == 2) {
                gyroInfo.gravityY = slot.getDouble();
            }
            if(i == 3) {
                gyroInfo.gravityZ = slot.getDouble();
            }
            if(i == 4) {
                gyroInfo.rotationX = slot.getDouble();
            }
            if(i == 5) {
                gyroInfo.rotationY = slot.getDouble();
            }
            if(i == 6) {
                gyroInfo.rotationZ = slot.getDouble();
            }
        }
        return gyroInfo;
    }

    public double getGravityX() {
        return gravityX;
    }

    public void setGravityX(double gravityX) {
        this.gravityX = gravityX;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public double getGravityY() {
        return gravityY;
    }

    public void setGravityY(double gravityY) {
        this.gravityY = gravityY;
    }

    public double getGravityZ() {
        return gravityZ;
    }

    public void setGravityZ(double gravityZ) {
        this.gravityZ = gravityZ;
    }

    public double getRotationX() {
        return rotationX;
    }

    public void setRotationX(double rotationX) {
        this.rotationX = rotationX;
    }

    public double getRotationY() {
        return rotationY;
    }

    public void setRotationY(double rotationY) {
        this.rotationY = rotationY;
    }

    public double getRotationZ() {
        return rotationZ;
    }

    public void setRotationZ(double rotationZ) {
        this.rotationZ = rotationZ;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public byte[] toBytes() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(SIZE);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Offsets are the slot index times 8, matching fromBytes; absolute puts leave the position
        // at 0, and array returns the whole backing array.
        byteBuffer.putLong(0, this.timestamp);
        byteBuffer.putDouble(8, this.gravityX);
        byteBuffer.putDouble(16, this.gravityY);
        byteBuffer.putDouble(24, this.gravityZ);
        byteBuffer.putDouble(32, this.rotationX);
        byteBuffer.putDouble(40, this.rotationY);
        byteBuffer.putDouble(48, this.rotationZ);
        return byteBuffer.array();
    }

    @Override
    public String toString() {
        return "GyroInfo{" +
                "timestamp=" + timestamp +
                ", gravity_x=" + gravityX +
                ", gravity_y=" + gravityY +
                ", gravity_z=" + gravityZ +
                ", rotation_x=" + rotationX +
                ", rotation_y=" + rotationY +
                ", rotation_z=" + rotationZ +
                '}';
    }
}
