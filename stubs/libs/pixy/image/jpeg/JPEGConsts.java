// Stand-in for pixymeta's pixy.image.jpeg.JPEGConsts (not served): the de-zigzag matrix, computed.
package pixy.image.jpeg;

public class JPEGConsts {

	/**
	 * For each index in natural (row-major) 8x8 order, the position of that entry in zigzag order.
	 */
	public static int[] getDeZigzagMatrix() {
		int[] dezigzag = new int[64];
		int row = 0, col = 0;
		for (int k = 0; k < 64; k++) {
			dezigzag[row * 8 + col] = k;
			if (((row + col) & 1) == 0) { // moving up-right
				if (col == 7) row++;
				else if (row == 0) col++;
				else { row--; col++; }
			} else { // moving down-left
				if (row == 7) col++;
				else if (col == 0) row++;
				else { row++; col--; }
			}
		}
		return dezigzag;
	}
}
