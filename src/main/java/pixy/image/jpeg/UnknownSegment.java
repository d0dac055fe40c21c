/*
 * Segment tagged Marker.UNKNOWN that keeps its raw 16-bit marker value, so it can be shown in hex
 * and written back out with that same value.
 */
package pixy.image.jpeg;

import java.io.IOException;
import java.io.OutputStream;

import pixy.io.IOUtils;

public class UnknownSegment extends Segment {

	public short markerValue;

	public UnknownSegment(short markerValue, int length, byte[] data) {
		super(Marker.UNKNOWN, length, data);
		this.markerValue = markerValue;
	}

	public short getMarkerValue() {
		return markerValue;
	}
	
	@Override
	public String toString() {
		// Masking with 0xffff stops sign extension, so a marker value of 0xFFE0 prints as ffe0
		// rather than ffffffe0.
		return super.toString() + "[Marker value: 0x" + Integer.toHexString(markerValue & 0xffff) + "]"; 
	}

	@Override
	public void write(OutputStream os) throws IOException {
		IOUtils.writeShortMM(os, markerValue);
		IOUtils.writeShortMM(os, getLength());
		IOUtils.write(os, getData());
	}

}
