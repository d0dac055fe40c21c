// Stand-in for pixymeta's pixy.image.jpeg.Marker (not served): the JPEG markers the project uses.
package pixy.image.jpeg;

public enum Marker {
	SOI((short) 0xffd8),
	APP0((short) 0xffe0),
	APP1((short) 0xffe1),
	DQT((short) 0xffdb),
	SOS((short) 0xffda),
	EOI((short) 0xffd9),
	COM((short) 0xfffe),
	UNKNOWN((short) 0x0000);

	private final short value;

	Marker(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * In this stub, markers missing from the short list (SOF0 or DHT, for example) give UNKNOWN,
	 * whereas pixymeta's enum names them.
	 */
	public static Marker fromShort(short value) {
		for (Marker marker : values()) {
			if (marker.value == value) return marker;
		}
		return UNKNOWN;
	}
}
