/*
 * Builds a COM segment whose data is the comment string's bytes, encoded with the platform default
 * charset.
 */
package pixy.image.jpeg;

public class COMBuilder extends SegmentBuilder {

	public String comment;

	public COMBuilder() {
		super(Marker.COM);
	}

	public COMBuilder comment(String comment) {
		this.comment = comment;
		return this;
	}

	@Override
	public byte[] buildData() {
		return comment.getBytes();
	}
	
}
