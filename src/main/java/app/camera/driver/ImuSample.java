/*
 * Decodes one fixed-size inertial record from a byte buffer into a time value plus three gyroscope
 * and three accelerometer doubles, and can write it back out. The constructor reads a
 * little-endian 8-byte time and six little-endian IEEE 754 doubles. The write methods emit the
 * same layout, with the time field either big- or little-endian while the doubles stay
 * little-endian, and they store timeSeconds rather than the rawSeconds that was read.
 */
package app.camera.driver;

/**
 * Description: 解析原始高频区数据
 */
public class ImuSample {
    public double[] gyroscope;
    public double[] accelerometer;
    /**
     * Raw time value from the record, used as whole seconds added to the start time passed in.
     */
    public long rawSeconds;
    public long timeSeconds;
    /**
     * Absolute time is rawSeconds * 1,000,000 + startTimeMicros; raw 5 with start 2,500,000 gives
     * 7,500,000, so timeSeconds is 7 because integer division truncates.
     */
    public long timeMicros;

    public static final int VALUE_SIZE = 8;

    /**
     * 8 bytes of time plus six 8-byte doubles gives 56 bytes per record. Each reader and writer
     * touches exactly this many bytes from its start position, so the buffer must hold position +
     * 56 bytes or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static final int RECORD_SIZE = VALUE_SIZE *3+VALUE_SIZE*3+VALUE_SIZE;

    public ImuSample(byte[] buffer, int position, long startTimeMicros) {
        gyroscope = new double[3];
        accelerometer = new double[3];

        int offset = position;

        rawSeconds = readTime(buffer, offset);
        offset += VALUE_SIZE;
        // A rawSeconds above about 9.2e12 overflows this multiplication and wraps around.
        timeMicros = rawSeconds*1000000L + startTimeMicros;
        timeSeconds = timeMicros/1000000L;

        gyroscope[0] = readDouble(buffer, offset);
        offset += VALUE_SIZE;
        gyroscope[1] = readDouble(buffer, offset);
        offset += VALUE_SIZE;
        gyroscope[2] = readDouble(buffer, offset);
        offset += VALUE_SIZE;
        accelerometer[0] = readDouble(buffer, offset);
        offset += VALUE_SIZE;
        accelerometer[1] = readDouble(buffer, offset);
        offset += VALUE_SIZE;
        accelerometer[2] = readDouble(buffer, offset);

    }

    private double readDouble(byte[] buffer, final int position) {
        long sum = 0;
        long val = 0;
        for (int i = 0; i < VALUE_SIZE; ++i) {
            // Masking with 0xff stops a negative byte from sign-extending into the upper bits;
            // byte i lands at bit 8i, so the first byte is the least significant.
            val = (buffer[i+position] & 0xff) & 0xffL;
            sum |=  (1L * val) << (i * 8);
        }

        // Reinterprets the assembled bits as a double without any numeric conversion.
        return Double.longBitsToDouble(sum);
    }

    private long readTime(byte[] buffer, final int position) {
        long sum = 0;
        long val = 0;
        for (int i = 0; i < VALUE_SIZE; ++i) {
            val = (buffer[i+position] & 0xff) & 0xffL;
            sum |=  (1L * val) << (i * 8);
        }
        return sum;

    }

    private void writeDouble(double v, byte[] buffer, final int position) {
        // Using the raw bits keeps NaN payloads exact, so a value decoded by readDouble writes
        // back to identical bytes.
        long sum = Double.doubleToRawLongBits(v);
        long val = 0;
        for (int i = 0; i < VALUE_SIZE; ++i) {
            val =  1L*(sum >> (i*8))&0xff&0xffL;
            buffer[i+position] = (byte) val;
        }

    }

    private void writeTimeBigEndian(long v, byte[] buffer, final int position) {
        int j = 0;
        // Byte j of v, counting from the least significant, goes to index 7 - j; v = 0x0102 puts
        // 0x01 at position + 6 and 0x02 at position + 7.
        for (int i = VALUE_SIZE-1; i >= 0; --i) {
            long val =  1L*(v >> (j*8))&0xff&0xffL;
            buffer[i+position] = (byte) val;
            j++;
        }

    }

    private void writeTimeLittleEndian(long v, byte[] buffer, final int position) {

        for (int i = 0; i < VALUE_SIZE; ++i) {
            long val =  1L*(v >> (i*8))&0xff&0xffL;
            buffer[i+position] = (byte) val;
        }


    }


    public void writeBigEndian(byte[] buffer, final int position) {
        int offset = position;

        // Only the time field is big-endian here; the doubles below are still written
        // little-endian by writeDouble.
        writeTimeBigEndian(timeSeconds, buffer, offset);
        offset += VALUE_SIZE;

        for (int i = 0; i < gyroscope.length; ++i) {
            writeDouble(gyroscope[i], buffer, offset);
            offset += VALUE_SIZE;
        }
        for (int i = 0; i < accelerometer.length; ++i) {
            writeDouble(accelerometer[i], buffer, offset);
            offset += VALUE_SIZE;
        }
    }

    public void writeLittleEndian(byte[] buffer, final int position) {
        int offset = position;

        writeTimeLittleEndian(timeSeconds, buffer, offset);
        offset += VALUE_SIZE;

        for (int i = 0; i < gyroscope.length; ++i) {
            writeDouble(gyroscope[i], buffer, offset);
            offset += VALUE_SIZE;
        }
        for (int i = 0; i < accelerometer.length; ++i) {
            writeDouble(accelerometer[i], buffer, offset);
            offset += VALUE_SIZE;
        }

    }


}
