/*
 * Walks MP4 box headers from the start of a file to the intv box nested in moov and udta, and
 * returns its head value, or -1 when the box is not reached or reading fails. parseIntvHeadValue
 * descends into a box named as the next tag and skips the body of any other box. The static
 * helpers decode big-endian fields.
 */
package mp4.atoms;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import f.t.a.a.logging.DebugLog;

/**
 * INTV Head reader
 */
public class IntvHeadReader {

    public static final String TAG = "f";
    /**
     * Order matters: tags[level + 1] is the name expected next, so entry i must be a direct child
     * of entry i - 1.
     */
    public String[] tags = {"moov", "udta", "intv"};

    /**
     * Decodes the first four bytes as a signed big-endian int, so FF FF FF FE gives -2; the array
     * needs at least four bytes.
     */
    public static int readInt32(byte[] bytesArray) {
        return ByteBuffer.wrap(bytesArray).order(ByteOrder.BIG_ENDIAN).getInt();
    }

    // always reads the first four bytes, whatever offset and count are given
    public static long readUnsigned32(byte[] inputBytes, int offset, int count) {
        int length = Math.min(4, 8);
        long value = 0L;
        for (int i = 0; i < length; i++) {
            // Shifts each byte in from the right as unsigned, so 00 00 01 00 gives 256 and FF FF
            // FF FF gives 4294967295 rather than -1.
            value = value << 8 | (long) (inputBytes[i] & 0xff);
        }
        return value;
    }

    public final int parseIntvHeadValue(final String path) {
        DebugLog.logDebug(TAG, "setDataSource getting file : " + path);

        int intvValue = -1;
        try {
            File vidFile = new File(path);
            // The stream is closed when the scan ends on any path.
            try (FileInputStream stream = new FileInputStream(vidFile)) {
            byte headBytes[] = new byte[4];
            byte nameBytes[] = new byte[4];

            int level = -1;
            int headerCount = 0;

            // level counts matched tags from -1: moov makes it 0 and udta makes it 1, and intv
            // returns before it reaches 2. The 50-header cap ends the scan when the path is
            // absent.
            while (level < this.tags.length - 1 && headerCount < 50) {
                headerCount++;

                stream.read(headBytes);
                stream.read(nameBytes);

                //reading the size of the box
                long lSize = readUnsigned32(headBytes, 0, headBytes.length);
                String name = new String(nameBytes, StandardCharsets.UTF_8);
                //if its the tag we are searching for
                if (name.equals(this.tags[level + 1])) {
                    DebugLog.logDebug(TAG, "setDataSource : " + name + " Size: " + lSize);
                    if (name.equals("intv")) {
                        DebugLog.logDebug(TAG, "setDataSource " + name + "  reading data now.... ");

                        // reading version value
                        byte vValue[] = new byte[4];
                        stream.read(vValue);
                        // The version is only logged; the fields after it are parsed the same way
                        // for every version.
                        int version = readInt32(vValue);
                        DebugLog.logDebug(TAG, "INTV VERSION: " + version);

                        // reading Head tag value

                        byte bValue[] = new byte[4];
                        stream.read(bValue);

                        intvValue = readInt32(bValue);
                        DebugLog.logDebug(TAG, "INTV Head VALUE: " + intvValue);

                        // reading Pitch value
                        byte pValue[] = new byte[4];
                        stream.read(pValue);
                        int intvPitchValue = readInt32(pValue);
                        DebugLog.logDebug(TAG, "INTV Pitch VALUE: " + intvPitchValue);

                        // reading Roll value
                        byte rValue[] = new byte[4];
                        stream.read(rValue);
                        int intvRollValue = readInt32(rValue);
                        DebugLog.logDebug(TAG, "INTV Roll VALUE: " + intvRollValue);
                        // Pitch and roll are read only for the log; only the head value is
                        // returned.
                        return intvValue;
                    }
                    // The body of a matching container is not skipped, so the next header read is
                    // its first child.
                    ++level;
                } else { // else we're skipping now
                    DebugLog.logDebug(TAG, "setDataSource Tag name: " + name + "  with size: " + lSize + "  LEVEL: " + level);
                    // Skips the body of a box that does not match, since its size includes the
                    // header bytes.
                    long skipped;
                    // A size of 1 means a 64-bit size follows the name, which makes the header 16
                    // bytes instead of 8.
                    if (lSize == 1) {
                        byte largeBytes[] = new byte[8];
                        stream.read(largeBytes);
                        skipped = stream.skip(ByteBuffer.wrap(largeBytes).order(ByteOrder.BIG_ENDIAN).getLong() - 16);
                    } else {
                        skipped = stream.skip(lSize - 8);
                    }
                    DebugLog.logDebug(TAG, "setDataSource : " + skipped);
                }
            }
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return intvValue;
    }
}
