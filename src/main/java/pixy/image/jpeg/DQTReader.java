/*
 * Parses a DQT segment into QTable objects while it is being constructed. read walks the payload
 * one table at a time: a header byte gives the precision (high nibble) and the table number (low
 * nibble). The 64 entries that follow are placed through the de-zigzag table and collected in
 * qTables, which getTables returns.
 */
package pixy.image.jpeg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pixy.io.IOUtils;
import pixy.util.Reader;

public class DQTReader implements Reader {

	public Segment segment;
	public List<QTable> qTables;

	public DQTReader(Segment segment) throws IOException {
		qTables = new ArrayList<QTable>(4);
		if(segment.getMarker() != Marker.DQT)
			throw new IllegalArgumentException("Not a valid DQT segment!");
		this.segment = segment;
		read();
	}

	public List<QTable> getTables() {
		return qTables;
	}

	@Override
	public void read() throws IOException {
		// Initialize
		byte[] data = segment.getData();
		// The stored length counts two bytes beyond the data (SegmentBuilder sets data.length +
		// 2), so this is the payload size.
		int length = segment.getLength() - 2;

		int zigzagIndex = 0;
		int[] zigzag = JPEGConsts.getDeZigzagMatrix();

		// Read
		while (length > 0) {
			if (data == null || zigzagIndex >= data.length)
				throw new IOException("Truncated DQT segment!");
			int precisionAndIndex = data[zigzagIndex++];
			length--;

			int precision = ((precisionAndIndex >> 4) & 0xf);
			int number = precisionAndIndex & 0xf;

			// Example: precision 0 gives 64 bytes; precision 1 gives 64 << 1 = 128 bytes, two per
			// entry.
			int qTableSize = 64 << precision;

			int bytesNeeded = (precision == 0) ? 64 : 128;
			if (zigzagIndex + bytesNeeded > data.length)
				throw new IOException("Truncated DQT segment!");

			int[] matrix = new int[64];
			if (precision == 0) {// 8-bit
				for (int i = 0; i < matrix.length; i++) {
					// Masking with 0xff turns the signed byte into a value from 0 to 255.
					matrix[i] = data[zigzagIndex + zigzag[i]] & 0xff;
				}
			} else {// 16-bit
				for (int i = 0; i < matrix.length; i++) {
					// Each entry takes two bytes, so the index is doubled to get a byte offset.
					matrix[i] = IOUtils.readUnsignedShortMM(data, zigzagIndex + (zigzag[i] << 1));
				}
			}
			qTables.add(new QTable(precision, number, matrix));

			length -= qTableSize;
			zigzagIndex += qTableSize;
		}
	}
}
