package app.camera.injection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

// Reads one JPEG frame, preceded by text headers, from a buffered stream.
public class EmbeddedJpegStream extends DataInputStream {

    /**
     * Also the mark limit and the furthest any marker search reads.
     */
    public static final int bufferSize = 40100;
    public static final int searchLimit = 100;


    public final byte[] jpegStartMarker = new byte[]{(byte) 0xFF, (byte) 0xD8};
    public final byte[] jpegEndMarker = new byte[]{(byte) 0xFF, (byte) 0xD9};
    public static final String contentLengthKey = "Content-Length";


    public EmbeddedJpegStream(InputStream is) {
        super(new BufferedInputStream(is, bufferSize));
    }


    // Returns the number of bytes read up to and including the marker, or -1 if it is not found.
    private int findMarker(DataInputStream is, byte[] marker) throws IOException {
        int matchedByteCount = 0;
        // After a partial match fails, the byte is not rechecked as a new start, so runs like FF
        // FF D8 are missed.
        for (int i = 0; i < bufferSize; i++) {
            byte nextByte = (byte) is.readUnsignedByte();
            if (nextByte == marker[matchedByteCount]) {
                matchedByteCount++;
                if (matchedByteCount == marker.length)
                    return i + 1;
            } else {
                matchedByteCount = 0;
            }
        }
        return -1;
    }


    private int findMarkerOffset(DataInputStream is, byte[] marker) throws IOException {
        int found = findMarker(is, marker);
        if (found < 0) return -1;
        // Turns a count ending after the marker into the marker's start, e.g. 10 becomes 8.
        return found - marker.length;
    }


    private int parseContentLength(byte[] bs) throws IOException, NumberFormatException {
        InputStream contentLengthStream = new ByteArrayInputStream(bs);
        Properties properties = new Properties();
        // Headers are read as "key: value" properties; a missing key makes parseInt throw
        // NumberFormatException.
        properties.load(contentLengthStream);
        int length = Integer.parseInt(properties.getProperty(contentLengthKey));
        if (length < 0) {
            throw new NumberFormatException("Negative " + contentLengthKey);
        }
        return length;
    }


    // Reads exactly length bytes, growing the buffer only as data arrives.
    private byte[] readFrame(int length) throws IOException {
        // Caps the chunk so a large declared length does not allocate it all up front.
        int chunkSize = Math.min(length, bufferSize);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;
        while (remaining > 0) {
            int n = read(chunk, 0, Math.min(remaining, chunk.length));
            if (n < 0) {
                // A stream that ends before length bytes arrive throws instead of returning a
                // short frame.
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }


    public Bitmap decodeThumbnail() throws IOException {
        int contentLength;
        int contentSize;
        int startOffset;
        // The marker search may read up to bufferSize bytes; reset needs them still inside the
        // mark.
        mark(bufferSize);
        startOffset = findMarkerOffset(this, jpegStartMarker);
        reset();
        if (startOffset < 0) {
            throw new IOException("JPEG start marker not found");
        }
        byte[] headers = new byte[startOffset];
        // Consumes the headers so the JPEG length search starts at the start marker.
        readFully(headers);
        // Marks the start marker so the end marker search stays within the mark limit.
        mark(bufferSize);
        try {
            contentSize = parseContentLength(headers);
        } catch (NumberFormatException e) {
            e.getStackTrace();
            // No usable length header: measure the frame up to the JPEG end marker.
            contentLength = findMarker(this, jpegEndMarker);
            if (contentLength < 0) {
                throw new IOException("JPEG end marker not found");
            }
            contentSize = contentLength;
        }
        // Back to the mark, so the frame read starts at the start marker.
        reset();
        byte[] thumbnailData = readFrame(contentSize);
        // Returns null if the bytes do not decode as an image.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(thumbnailData));
    }
}
