/*
 * Template for segment builders: the final build method takes the bytes from buildData and wraps
 * them in a Segment tagged with the constructor's marker.
 */
package pixy.image.jpeg;

import pixy.util.Builder;

public abstract class SegmentBuilder implements Builder<Segment> {

	public final Marker marker;

	public SegmentBuilder(Marker marker) {
		this.marker = marker;
	}

	@Override
	public final Segment build() {
		byte[] data = buildData();
		// The length counts two bytes beyond the data; for example, 10 data bytes give a length of
		// 12.
		return new Segment(marker, data.length + 2, data);
	}

	public abstract byte[] buildData();

}
