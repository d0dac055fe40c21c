// Stand-in for pixymeta's pixy.io.IOUtils (not served): big-endian ("MM") reads and writes used by the JPEG segments.
package pixy.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

	public static int readUnsignedShortMM(byte[] buf, int offset) {
		return ((buf[offset] & 0xff) << 8) | (buf[offset + 1] & 0xff);
	}

	public static int readUnsignedShortMM(InputStream is) throws IOException {
		int b1 = is.read(), b2 = is.read();
		if ((b1 | b2) < 0) throw new IOException("Unexpected end of stream");
		return (b1 << 8) | b2;
	}

	public static void writeShortMM(OutputStream os, int value) throws IOException {
		os.write((value >>> 8) & 0xff);
		os.write(value & 0xff);
	}

	public static void writeIntMM(OutputStream os, int value) throws IOException {
		writeShortMM(os, value >>> 16);
		writeShortMM(os, value);
	}

	public static void write(OutputStream os, byte[] data) throws IOException {
		if (data != null) os.write(data);
	}

	public static void readFully(InputStream is, byte[] buf) throws IOException {
		int off = 0;
		while (off < buf.length) {
			int n = is.read(buf, off, buf.length - off);
			if (n < 0) throw new IOException("Unexpected end of stream");
			off += n;
		}
	}
}
