// Stand-in for pixymeta's pixy.image.jpeg.QTable (not served): one quantization table in natural order.
package pixy.image.jpeg;

public class QTable {

	private final int precision;
	private final int id;
	private final int[] data;

	public QTable(int precision, int id, int[] data) {
		this.precision = precision;
		this.id = id;
		this.data = data;
	}

	public int getPrecision() {
		return precision;
	}

	public int getID() {
		return id;
	}

	public int[] getData() {
		return data;
	}
}
