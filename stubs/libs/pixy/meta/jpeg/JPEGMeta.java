// Stand-in for pixymeta's pixy.meta.jpeg.JPEGMeta (not served): inserts XMP into a JPEG stream as APP1 segments.
package pixy.meta.jpeg;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import pixy.image.jpeg.Marker;
import pixy.io.IOUtils;
import pixy.meta.xmp.XMP;
import pixy.string.XMLUtils;

public class JPEGMeta {

	private static final String XMP_ID = "http://ns.adobe.com/xap/1.0/\0";
	private static final String XMP_EXT_ID = "http://ns.adobe.com/xmp/extension/\0";
	private static final String EXIF_ID = "Exif\0\0";
	/** Largest payload of one segment: 65535 minus the two length bytes. */
	private static final int MAX_SEGMENT_DATA = 65533;

	public static void insertXMP(InputStream is, OutputStream os, XMP xmp) throws IOException {
		String ext = xmp.hasExtendedXmp() ? XMLUtils.serializeToString(xmp.getExtendedXmpDocument()) : null;
		insertXMP(is, os, XMLUtils.serializeToString(xmp.getXmpDocument().getDocumentElement(), "UTF-8"), ext);
	}

	/**
	 * Copies the JPEG, dropping any XMP segment it had, and writes the new XMP (and the extended
	 * XMP, when given) after the leading APP0 and EXIF segments.
	 */
	public static void insertXMP(InputStream is, OutputStream os, String xmp, String extendedXmp) throws IOException {
		if (IOUtils.readUnsignedShortMM(is) != (Marker.SOI.getValue() & 0xffff))
			throw new IOException("Not a JPEG stream");
		IOUtils.writeShortMM(os, Marker.SOI.getValue());
		boolean inserted = false;
		while (true) {
			int marker = IOUtils.readUnsignedShortMM(is);
			while (marker == 0xffff) { // fill bytes
				marker = 0xff00 | is.read();
			}
			if (marker == (Marker.EOI.getValue() & 0xffff)) {
				if (!inserted) writeXmp(os, xmp, extendedXmp);
				IOUtils.writeShortMM(os, marker);
				return;
			}
			int length = IOUtils.readUnsignedShortMM(is);
			byte[] data = new byte[length - 2];
			IOUtils.readFully(is, data);
			boolean leading = marker == (Marker.APP0.getValue() & 0xffff)
					|| (marker == (Marker.APP1.getValue() & 0xffff) && startsWith(data, EXIF_ID));
			if (!inserted && !leading) {
				writeXmp(os, xmp, extendedXmp);
				inserted = true;
			}
			boolean oldXmp = marker == (Marker.APP1.getValue() & 0xffff)
					&& (startsWith(data, XMP_ID) || startsWith(data, XMP_EXT_ID));
			if (!oldXmp) {
				IOUtils.writeShortMM(os, marker);
				IOUtils.writeShortMM(os, length);
				os.write(data);
			}
			if (marker == (Marker.SOS.getValue() & 0xffff)) {
				// entropy-coded data and the rest of the file are copied as they are
				byte[] buf = new byte[8192];
				int n;
				while ((n = is.read(buf)) > 0) os.write(buf, 0, n);
				return;
			}
		}
	}

	private static void writeXmp(OutputStream os, String xmp, String extendedXmp) throws IOException {
		byte[] std = xmp.getBytes(StandardCharsets.UTF_8);
		byte[] id = XMP_ID.getBytes(StandardCharsets.ISO_8859_1);
		if (id.length + std.length > MAX_SEGMENT_DATA) throw new IOException("XMP too large for one segment");
		writeApp1(os, id, std, 0, std.length);
		if (extendedXmp == null) return;
		byte[] ext = extendedXmp.getBytes(StandardCharsets.UTF_8);
		byte[] guid;
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(ext)) hex.append(String.format("%02X", b));
			guid = hex.toString().getBytes(StandardCharsets.ISO_8859_1);
		} catch (Exception e) {
			throw new IOException(e);
		}
		byte[] extId = XMP_EXT_ID.getBytes(StandardCharsets.ISO_8859_1);
		int chunk = MAX_SEGMENT_DATA - extId.length - guid.length - 8;
		for (int offset = 0; offset < ext.length; offset += chunk) {
			int len = Math.min(chunk, ext.length - offset);
			byte[] header = new byte[extId.length + guid.length + 8];
			System.arraycopy(extId, 0, header, 0, extId.length);
			System.arraycopy(guid, 0, header, extId.length, guid.length);
			putInt(header, extId.length + guid.length, ext.length);
			putInt(header, extId.length + guid.length + 4, offset);
			writeApp1(os, header, ext, offset, len);
		}
	}

	private static void writeApp1(OutputStream os, byte[] header, byte[] body, int offset, int len) throws IOException {
		IOUtils.writeShortMM(os, Marker.APP1.getValue());
		IOUtils.writeShortMM(os, header.length + len + 2);
		os.write(header);
		os.write(body, offset, len);
	}

	private static void putInt(byte[] buf, int at, int value) {
		buf[at] = (byte) (value >>> 24);
		buf[at + 1] = (byte) (value >>> 16);
		buf[at + 2] = (byte) (value >>> 8);
		buf[at + 3] = (byte) value;
	}

	private static boolean startsWith(byte[] data, String id) {
		byte[] idBytes = id.getBytes(StandardCharsets.ISO_8859_1);
		if (data.length < idBytes.length) return false;
		for (int i = 0; i < idBytes.length; i++) {
			if (data[i] != idBytes[i]) return false;
		}
		return true;
	}
}
