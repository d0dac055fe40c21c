// Stand-in for pixymeta's pixy.image.jpeg.Segment (not served): one JPEG marker segment.
package pixy.image.jpeg;

import java.io.IOException;
import java.io.OutputStream;

import pixy.io.IOUtils;

public class Segment {

	private final Marker marker;
	private final int length;
	private final byte[] data;

	public Segment(Marker marker, int length, byte[] data) {
		this.marker = marker;
		this.length = length;
		this.data = data;
	}

	public Marker getMarker() {
		return marker;
	}

	public int getLength() {
		return length;
	}

	public byte[] getData() {
		return data;
	}

	public void write(OutputStream os) throws IOException {
		IOUtils.writeShortMM(os, marker.getValue());
		IOUtils.writeShortMM(os, length);
		IOUtils.write(os, data);
	}

	@Override
	public String toString() {
		return "JPEG Segment: " + marker;
	}
}
