/*
 * Splits packed byte blocks into lists of fixed-size ExposureInfo or GyroInfo records and joins
 * such lists back into one block. Records sit back to back with no header or count, so a record's
 * index alone fixes its offset.
 */
package app.gyro;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public class InfoListCodec {

    public static List<ExposureInfo> decodeExposureList(ByteString byteBlock) {
        if(byteBlock == null) {
            return new ArrayList<>();
        }
        List<ExposureInfo> exposureInfoList = new ArrayList<>();
        int length = byteBlock.size();
        // Only whole records are read: a 40-byte block gives 40 / 16 = 2 records and its last 8
        // bytes are dropped.
        int n = length / ExposureInfo.SIZE;
        for(int i = 0; i < n; i++) {
            exposureInfoList.add(ExposureInfo.fromBytes(byteBlock.substring(i * ExposureInfo.SIZE, (i + 1) * ExposureInfo.SIZE)));
        }
        return exposureInfoList;
    }

    public static ByteString encodeExposureList(List<ExposureInfo> list) {
        if(list == null) {
            return ByteString.EMPTY;
        }
        // Sized exactly, e.g. 3 records fill 48 bytes; a null element fails at toBytes.
        byte[] data = new byte[list.size() * ExposureInfo.SIZE];
        for(int n = 0; n < list.size(); ++n) {
            ExposureInfo exposureInfo = list.get(n);
            byte[] elementData = exposureInfo.toBytes();
            for(int m = 0; m < ExposureInfo.SIZE; m++) {
                data[n * ExposureInfo.SIZE + m] = elementData[m];
            }
        }
        return ByteString.of(data);
    }

    public static List<GyroInfo> decodeGyroList(ByteString byteBlock) {
        if(byteBlock == null) {
            return new ArrayList<>();
        }
        List<GyroInfo> gyroInfoList = new ArrayList<>();
        int length = byteBlock.size();
        // Trailing bytes short of a full 56-byte record are ignored, e.g. 120 bytes give 2 records
        // and 8 leftover bytes.
        int n = length / GyroInfo.SIZE;
        for(int i = 0; i < n; i++) {
            gyroInfoList.add(GyroInfo.fromBytes(byteBlock.substring(i * GyroInfo.SIZE, (i + 1) * GyroInfo.SIZE)));
        }
        return gyroInfoList;
    }

    public static ByteString encodeGyroList(List<GyroInfo> list) {
        if(list == null) {
            return ByteString.EMPTY;
        }
        byte[] data = new byte[list.size() * GyroInfo.SIZE];
        for(int n = 0; n < list.size(); ++n) {
            GyroInfo gyroInfo = list.get(n);
            byte[] elementData = gyroInfo.toBytes();
            for(int m = 0; m < GyroInfo.SIZE; m++) {
                // Record n lands at n * 56, so with three records the last starts at byte 112.
                data[n * GyroInfo.SIZE + m] = elementData[m];
            }
        }
        return ByteString.of(data);
    }
}
