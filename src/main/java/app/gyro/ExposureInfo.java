/*
 * Holds one exposure record and converts it to and from 16 little-endian bytes: a long timestamp
 * at offset 0, then a shutter-speed double at offset 8. InfoListCodec splits packed blocks into
 * these records and joins them back.
 */
package app.gyro;

import okio.ByteString;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ExposureInfo {
    public long timestamp;
    public double shutterSpeed;

    public static final int SIZE = 16;

    public static ExposureInfo fromBytes(ByteString bytes) {
        ExposureInfo exposureInfo = new ExposureInfo();
        // Pass i reads bytes 8i to 8i+7 as a separate buffer, so input shorter than SIZE makes
        // substring fail partway.
        for(int i = 0; i < 2; i++) {
            ByteBuffer slot = bytes.substring(i * 8, (i + 1) * 8).asByteBuffer();
            slot.order(ByteOrder.LITTLE_ENDIAN);
            if(i == 0) {
                exposureInfo.setTimestamp(slot.getLong());
            }
            if(i == 1) {
                exposureInfo.setShutterSpeed(slot.getDouble());
            }
        }
        return exposureInfo;
    }

    public double getShutterSpeed() {
        return shutterSpeed;
    }

    public void setShutterSpeed(double shutterSpeed) {
        this.shutterSpeed = shutterSpeed;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public byte[] toBytes() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(SIZE);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Absolute puts at the same offsets fromBytes reads keep the layouts in step, so a record
        // survives a round trip.
        byteBuffer.putLong(0, this.timestamp);
        byteBuffer.putDouble(8, this.shutterSpeed);
        return byteBuffer.array();
    }

    @Override
    public String toString() {
        return "ExposureInfo{" +
                "timestamp=" + timestamp +
                ", shutterSpeed=" + shutterSpeed +
                '}';
    }
}
