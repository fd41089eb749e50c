/*
 * Holds one animation frame as parallel arrays of tile ids and cell positions. The constructor
 * reads each cell as two little-endian shorts, a tile id and a cell index. It splits the index by
 * the given cells per row: with 4 per row, index 6 becomes column 2, row 1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

final class TileFrame {
	short[] tileIds;
	byte[] cellX;
	byte[] cellY;
	short count;

	public TileFrame(short Qtd, InputStream is, int columns) {
		count = Qtd;
		tileIds = new short[Qtd];
		cellX = new byte[Qtd];
		cellY = new byte[Qtd];
		byte[] buf = new byte[4];

		try {
			for (int i = 0; i < Qtd; i++) {
				is.read(buf, 0, 2);
				tileIds[i] = (short)TileMap.readShort(buf);

				is.read(buf, 0, 2);
				short cellIndex = (short)TileMap.readShort(buf);

				cellX[i] = (byte)(cellIndex % columns);
				cellY[i] = (byte)(cellIndex / columns);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
