package mp4.atoms;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import f.t.a.a.logging.DebugLog;

/**
 * Creation Time Reader
 */
public class CreationTimeReader {

    public static final String TAG = "e";
    public String[] tags = {"moov", "mvhd"};
    public FileInputStream stream;

    // always reads the first four bytes, whatever offset and count are given
    public static long readUnsigned32(byte[] inputBytes, int offset, int count) {
        int length = Math.min(4, 8);
        long value = 0L;
        for (int i = 0; i < length; i++) {
            value = value << 8 | (long) (inputBytes[i] & 0xff);
        }
        return value;
    }

    /**
     * Walks top-level boxes to "moov", then its children to "mvhd", and returns the mvhd creation
     * time as Unix epoch milliseconds. Returns 0 if the file cannot be opened or the box is not
     * found.
     */
    public final long parseCreationTime(final String path) {
        DebugLog.logDebug(TAG, "setDataSource : " + path);

        long creationTimeMS = 0;
        try {
            File vidFile = new File(path);

            stream = new FileInputStream(vidFile);
            byte headBytes[] = new byte[4];
            byte nameBytes[] = new byte[4];

            int level = -1;
            int headerCount = 0;

            // Stops once the last tag is matched or after 50 box headers, so a file without the
            // path cannot loop forever.
            while (level < this.tags.length - 1 && headerCount < 50) {
                headerCount++;

                // The return values of read are ignored, so at end of file the buffers keep their
                // previous bytes and the loop runs on until the 50-header limit.
                stream.read(headBytes);
                stream.read(nameBytes);

                //reading the size of the box
                long lSize = readUnsigned32(headBytes, 0, headBytes.length);
                String name = new String(nameBytes, StandardCharsets.UTF_8);
                int headerSize = 8;
                if (lSize == 1) { // 64-bit size follows the name
                    byte largeBytes[] = new byte[8];
                    stream.read(largeBytes);
                    lSize = ByteBuffer.wrap(largeBytes).order(ByteOrder.BIG_ENDIAN).getLong();
                    headerSize = 16;
                }

                //if its the tag we are searching for
                if (name.equals(this.tags[level + 1])) {
                    DebugLog.logDebug(TAG, "setDataSource, Found : " + name + " Size: " + lSize);
                    if (name.equals("mvhd")) {
                        DebugLog.logDebug(TAG, "setDataSource, Found " + name + "  reading data now.... ");

                        // reading the mvhd version value
                        byte vValue[] = new byte[4];
                        // This reads version plus flags as one 4-byte word; the creation time that
                        // follows is 8 bytes for version 1 and 4 bytes otherwise.
                        stream.read(vValue); // reading version value
                        int version = ByteBuffer.wrap(vValue).order(ByteOrder.BIG_ENDIAN).getInt();
                        DebugLog.logDebug(TAG, "MVHD VERSION: " + version);

                        // reading creation time value
                        byte bValue[] = new byte[vValue[0] == 1 ? 8 : 4];
                        stream.read(bValue);
                        for (int i = 0; i < bValue.length; i++) {
                            DebugLog.logDebug(TAG, "setDataSource, bValue[" + i + "] : " + bValue[i]);
                        }

                        creationTimeMS = bValue.length == 8
                                ? ByteBuffer.wrap(bValue).order(ByteOrder.BIG_ENDIAN).getLong()
                                : readUnsigned32(bValue, 0, bValue.length);
                        DebugLog.logDebug(TAG, "MVHD creation time value: " + creationTimeMS);
                        // MP4 times count seconds from 1904-01-01, and -2082844800000 ms shifts
                        // them to 1970-01-01. Example: 2082844800 seconds gives 0.
                        return creationTimeMS * 1000L + -2082844800000L;
                    }
                    ++level;
                } else { // else we're skipping now
                    DebugLog.logDebug(TAG, "setDataSource, Tag name: " + name + "  with size: " + lSize + "  LEVEL: " + level);
                    // The size field counts the box's own header, so lSize - headerSize skips
                    // exactly the box body. A size of 0 means the box runs to end of file.
                    if (lSize == 0) {
                        break;
                    }
                    long skipped = stream.skip(lSize - headerSize);
                    DebugLog.logDebug(TAG, "setDataSource, Skipped : " + skipped);
                }
            }
        } catch (RuntimeException ex) {
            DebugLog.logError(TAG, "RuntimeException : " + ex.toString());
            ex.printStackTrace();
        } catch (Exception ex) {
            DebugLog.logError(TAG, "Exception : " + ex.toString());
            ex.printStackTrace();
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return creationTimeMS;
    }
}
