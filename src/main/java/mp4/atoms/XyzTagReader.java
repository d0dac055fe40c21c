/*
 * Reads the text in the xyz box nested as moov, then udta, then xyz, by walking box headers from
 * the start of an MP4 file. It returns that text as ASCII, or an empty string if the box is not
 * found, its size is invalid or reading fails. readXyzValue descends into each box whose name
 * holds the next tag and skips the body of every other box. It closes the shared stream field in
 * its finally block.
 */
package mp4.atoms;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import f.t.a.a.logging.DebugLog;

public class XyzTagReader {

    public static final String TAG = "g";
    public String[] tags = {"moov", "udta", "xyz"};
    public FileInputStream stream;

    public final String readXyzValue(final String path) {
        DebugLog.logDebug(TAG, "setDataSource : " + path);
        String xyzValue = "";

        try {
            File vidFile = new File(path);
            stream = new FileInputStream(vidFile);
            byte headBytes[] = new byte[4];
            byte nameBytes[] = new byte[4];
            int level = -1;
            int headerCount = 0;

            while (level < this.tags.length - 1 && headerCount < 50) {
                headerCount++;

                stream.read(headBytes);
                stream.read(nameBytes);

                //reading the size of the box
                long lSize = ByteBuffer.wrap(headBytes).order(ByteOrder.BIG_ENDIAN).getInt() & 0xFFFFFFFFL;
                // The header is 8 bytes, or 16 when a size of 1 says a 64-bit size follows the
                // name; both the skip and the text length subtract it.
                int headerSize = 8;
                if (lSize == 1) {
                    byte largeBytes[] = new byte[8];
                    stream.read(largeBytes);
                    lSize = ByteBuffer.wrap(largeBytes).order(ByteOrder.BIG_ENDIAN).getLong();
                    headerSize = 16;
                }
                String name = new String(nameBytes, StandardCharsets.UTF_8);
                //if its the tag we are searching for
                if (name.contains(this.tags[level + 1])) {
                    DebugLog.logDebug(TAG, "setDataSource, Found : " + name + " Size: " + lSize + "   XYZ: " + "xyz");
                    // contains lets a four-byte name with a non-ASCII first byte match: under
                    // UTF-8 that lone byte decodes to a replacement character, and the other three
                    // still read as xyz.
                    if (name.contains("xyz")) {
                        DebugLog.logDebug(TAG, "setDataSource, Found " + name + "  reading data now.... ");
                        // the value fills the rest of the box after its header
                        long valueSize = lSize - headerSize;
                        // Rejects sizes that cannot be a real body before the buffer is allocated;
                        // for example, a 30-byte box with an 8-byte header gives 22 bytes of text.
                        if (valueSize < 0 || valueSize > vidFile.length() || valueSize > Integer.MAX_VALUE) {
                            DebugLog.logDebug(TAG, "setDataSource, invalid size for " + name + ": " + lSize);
                            break;
                        }
                        byte bValue[] = new byte[(int) valueSize];
                        stream.read(bValue);

                        xyzValue = new String(bValue, StandardCharsets.US_ASCII);
                        DebugLog.logDebug(TAG, "setDataSource, xyzValue " + xyzValue + "  length: " + xyzValue.length());
                        break;
                    }
                    ++level;
                } else { // else we're skipping now
                    DebugLog.logDebug(TAG, "setDataSource, Tag name: " + name + "  with size: " + lSize + "  LEVEL: " + level);
                    // For a 64-bit size the 16-byte header is subtracted instead of 8, so the skip
                    // still lands on the next sibling box.
                    long skipped = stream.skip(lSize - headerSize);
                    DebugLog.logDebug(TAG, "setDataSource, Skipped : " + skipped);
                }
            }
        } catch (Exception ex) {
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
        return xyzValue;
    }
}
