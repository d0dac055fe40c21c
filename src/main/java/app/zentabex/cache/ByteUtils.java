/*
 * Converts between byte arrays and ints, longs, floats, doubles and strings, using little-endian
 * order in every multi-byte encoder and decoder here, so the lowest byte sits at the lowest index.
 * The model classes in this package build their fixed-size buffers with doubleToBytes and
 * longToBytes and read them back with bytesToDoubleAt and bytesToLong. Two helpers seek a
 * DataAccessor and read a run of bytes from it. No method checks bounds, so a short array raises
 * ArrayIndexOutOfBoundsException.
 */
package app.zentabex.cache;

import java.io.IOException;

/**
 * 字节数组和其他数据类型的转换工具类
 */
public class ByteUtils {

    /**
     * Maps a signed byte to 0..255: -1 gives (-1 + 256) % 256 = 255, while 5 gives 261 % 256 = 5.
     */
    public static int toUnsigned(byte b) {
        return (b + 0x100) % 0x100;
    }

    // 按小端序读取无符号整数
    public static int readUnsigned(byte[] bs, int offset, int len) {
        int sum = 0;
        for (int i = offset; i < offset + len; i++) {
            int u = toUnsigned(bs[i]);
            // Byte i - offset is weighted by 256 to that power, so {0x34, 0x12} with offset 0 and
            // len 2 gives 0x34 + 0x12 * 256 = 4660.
            sum += u * (int) Math.pow(256, (double) (i - offset));
        }
        return sum;
    }



    /**
     * Each byte becomes one char by a plain cast, with no charset decoding.
     */
    public static String bytesToString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i != bytes.length; ++i) {
            stringBuilder.append((char) bytes[i]);
        }
        return stringBuilder.toString();
    }

    public static byte[] doubleToBytes(double d) {
        long value = Double.doubleToRawLongBits(d);
        byte[] byteRet = new byte[8];
        int value2;
        for (int i = 0; i < 8; i++) {
            // Byte i takes bits 8i to 8i+7 of the raw IEEE 754 bits, so byte 0 holds the lowest 8
            // bits.
            value2 = (int) ((value >> 8 * i) & 0xff);
            byteRet[i] = (byte) value2;
        }
        return byteRet;
    }

    public static byte[] floatToBytes(final float src_float) {
        int floatValue = Float.floatToIntBits(src_float);
        byte[] byteValue = new byte[4];
        for (int i = 0; i < byteValue.length; i++) {
            // This first pass is big-endian: byte 0 gets the top 8 bits of the float's bits.
            byteValue[i] = (byte) (floatValue >> 8 * (3 - i));
        }

        byte[] byteBE = byteValue;
        byte[] byteLE = new byte[byteBE.length];
        System.arraycopy(byteBE, 0, byteLE, 0, byteBE.length);

        // Reversing the copy turns the big-endian bytes into little-endian, the order readFloat
        // expects.
        for (int i = 0; i < byteLE.length / 2; i++) {
            byte temp = byteLE[i];
            byteLE[i] = byteLE[byteLE.length - i - 1];
            byteLE[byteLE.length - i - 1] = temp;
        }

        return byteLE;
    }

    public static float readFloat(byte[] bArr, int offset) {
        // Rebuilds the int bits from the four bytes at offset, lowest first; each & 255 stops a
        // negative byte from sign-extending over the higher bytes.
        return Float.intBitsToFloat((((((bArr[offset + 3] & 255) << 24) | ((bArr[offset + 2] & 255) << 16)) | 0) | (
                (bArr[offset + 1] & 255) << 8) | ((bArr[offset + 0] & 255) << 0)));
    }

    public static byte[] intToBytes(int res) {
        byte[] targets = new byte[4];
        targets[0] = (byte) (res & 0xff);// 最低位
        targets[1] = (byte) ((res >> 8) & 0xff);// 次低位
        targets[2] = (byte) ((res >> 16) & 0xff);// 次高位
        targets[3] = (byte) (res >> 24);// 最高位
        return targets;
    }


    public static byte[] intToBytesOfLength(int res, int length) {
        byte[] targets = new byte[length];
        for(int i = 0; i < length; i++){
            // Writes the lowest length bytes of res, lowest first; with res 0x1234 and length 2
            // the result is {0x34, 0x12}.
            targets[i] = (byte)(( res >> i * 8 ) & 0xFF);
        }
        return targets;
    }

    /**
     * Little-endian, as bytesToLong reads it and as the other encoders here write.
     */
    public static byte[] longToBytes(long v) {
        byte[] writeBuffer = new byte[8];
        writeBuffer[7] = (byte)(v >>> 56);
        writeBuffer[6] = (byte)(v >>> 48);
        writeBuffer[5] = (byte)(v >>> 40);
        writeBuffer[4] = (byte)(v >>> 32);
        writeBuffer[3] = (byte)(v >>> 24);
        writeBuffer[2] = (byte)(v >>> 16);
        writeBuffer[1] = (byte)(v >>>  8);
        writeBuffer[0] = (byte)(v >>>  0);
        return writeBuffer;
    }



    public static byte[] readBytesAt(DataAccessor audioFile, long seek, int len) throws IOException {
        byte[] results = new byte[len];
        // Calls seek with the given position, then passes a new len-byte array to a single read
        // call and returns that array.
        audioFile.seek(seek);
        audioFile.read(results);
        return results;
    }

    public static double bytesToDouble(byte[] thisInteger) {
        long accum = 0;
        int i = 0;
        for (int shiftBy = 0; shiftBy < 64; shiftBy += 8) {
            // Only the first eight bytes are used, and byte i lands at shift 8i.
            accum |= ((long) (thisInteger[i] & 0xff)) << shiftBy;
            i++;
        }
        return Double.longBitsToDouble(accum);
    }

    public static double bytesToDoubleAt(byte[] thisInteger, int startAt) {
        long accum = 0;
        for (int shiftBy = 0; shiftBy < 64; shiftBy += 8) {
            // startAt + shiftBy / 8 walks bytes startAt to startAt+7, the same layout
            // doubleToBytes writes.
            accum |= ((long) (thisInteger[startAt + shiftBy / 8] & 0xff)) << shiftBy;
        }
        return Double.longBitsToDouble(accum);
    }

    public static String readStringAt(DataAccessor audioFile, long seek, int len) throws IOException {
        byte[] results = new byte[len];
        audioFile.seek(seek);
        audioFile.read(results);
        // Decodes with the platform default charset.
        return new String(results);
    }

    public static int bytesToInt(byte[] thisInteger) {
        int accum = 0;
        int i = 0;
        for (byte shiftBy : thisInteger) {
            // Little-endian over the whole array: {2, 0, 0, 0} gives 2.
            accum += toUnsigned(shiftBy) * (int) Math.pow(256, (double) i);
            i++;
        }
        return accum;
    }
    public static int bytesToIntAt(byte[] thisInteger, int startAt) {
        int res = toUnsigned(thisInteger[startAt + 0]) + toUnsigned(thisInteger[startAt + 1]) * 256
                + toUnsigned(thisInteger[startAt + 2]) * 256 * 256 + toUnsigned(thisInteger[startAt + 3]) * 256 * 256 * 256;
        return res;
    }

    public static long bytesToLong(byte[] bytes) {
        long values = 0;
        // Reads from index 7 down, shifting left each step, so bytes[0] ends up in the lowest 8
        // bits; bytes past index 7 are ignored.
        for (int i = 7; i >= 0; i--) {
            values <<= 8;
            values |= (bytes[i] & 0xFF);
        }
        return values;
    }

}
