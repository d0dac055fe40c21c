/*
 * Writes text lines to a file and formats bytes as space-separated uppercase hex with a newline
 * after each 16 bytes. The constructor opens the file and writes a timestamp line, and close
 * writes another one before closing, so all logged lines sit between two timestamps. Any
 * IOException is rethrown unchecked.
 */
package app.gl.capture;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dump byte-array to hex string and save to text file
 */
public class HexDumpLogger {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public FileOutputStream stream;

    public HexDumpLogger(String filePath) {
        try {
            // Opening with FileOutputStream replaces the content of any file already at this path.
            stream = new FileOutputStream(filePath);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }

        writeTimestamp();
    }

    private void writeTimestamp() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = df.format(new Date());
        writeLine(timestamp);
    }

    public void close() {
        writeTimestamp();
        try {
            stream.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void writeLine(String msg) {
        try {
            stream.write(msg.getBytes());
            stream.write('\n');
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static String toHexString(ByteBuffer bytes) {
        byte[] b = new byte[bytes.remaining()];
        ((Buffer) bytes).mark();
        bytes.get(b);
        ((Buffer) bytes).reset();

        return toHexString(b);
    }

    public static String toHexString(byte[] bytes) {
        return toHexString(bytes, 0, bytes.length);
    }

    public static String toHexString(byte[] bytes, int offset, int length) {
        // Sized for three chars per byte plus one newline per byte, which is more than needed: for
        // example, 16 bytes use 49 of the 64 chars, and the string is cut to charCount.
        char[] hexChars = new char[length * 4];
        int charCount = 0;
        for (int i = offset; i < offset + length; i++) {
            int v = bytes[i] & 0xFF;
            hexChars[charCount++] = HEX_DIGITS[v >>> 4];
            hexChars[charCount++] = HEX_DIGITS[v & 0x0F];
            hexChars[charCount++] = ' ';

            // line break after every 16 bytes
            if (((i - offset) & 0xF) == 0xF) {
                hexChars[charCount++] = '\n';
            }
        }
        return new String(hexChars, 0, charCount);
    }
}
