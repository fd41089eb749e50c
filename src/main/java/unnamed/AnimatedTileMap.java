/*
 * Loads a sheet image plus a binary ".of4" layout that describes animation frames, each built from
 * 8x8 pixel cells, and draws one frame at a time. The constructor reads a header of little-endian
 * words and then one TileFrame per frame, in row-major order from the same stream. drawTile looks
 * up the frame by tile column and row and blits each of its cells. It mirrors the whole frame when
 * facingRight is false. The image, columns and width fields come from TileMap.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class AnimatedTileMap extends TileMap {
	private TileFrame[] frames;
	private int cellColumns;
	private int spacing;
	public boolean facingRight = true;
	private int transform = Sprite.TRANS_MIRROR;

	public AnimatedTileMap(String sheetName) {
		try {
			image = Image.createImage(sheetName + ".png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.gc();

		tileHeight = (short)image.getHeight();

		try {
			InputStream is = getClass().getResourceAsStream(sheetName
					+ ".of4");
			byte[] buffer = new byte[4];

			// The header is six 4-byte words: columns, rows, cellColumns, spacing and width, then
			// a sixth word that is read and not stored.
			is.read(buffer, 0, 4);
			columns = (short)readInt(buffer);

			is.read(buffer, 0, 4);
			rows = (short)readInt(buffer);

			is.read(buffer, 0, 4);
			cellColumns = readInt(buffer);

			is.read(buffer, 0, 4);
			spacing = readInt(buffer);

			is.read(buffer, 0, 4);
			width = (short)readInt(buffer);
			is.read(buffer, 0, 4);

			// Each frame record starts with its 2-byte cell count, and TileFrame then reads that
			// many cell records itself. The reads must stay in exactly this order.
			frames = new TileFrame[columns * rows];
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < columns; j++) {
					is.read(buffer, 0, 2);
					frames[j + columns * i] = new TileFrame((short)readShort(buffer), is, cellColumns);
				}
			}

			is.close();
			System.gc();
		} catch (Exception e) {
			System.out.println(e.getMessage() + "  abreaMapaPau!!!");
		}
	}

	public final void drawTile(Graphics g, int posX, int posY, int posTileX, int posTileY) {
		if (facingRight) {
			// TileFrame referenciando o frame a ser desenhado
			TileFrame rf = frames[posTileX + posTileY * columns];
			int refPixelX = 0;
			int refPixelY = 0;
			// Xi <- (Xp / 8)
			int xi;
			// Yi <- (Yp / 8)
			int yi;

			for (int q = 0; q < rf.count; q++) {
				// id do tile: coluna nos 3 bits baixos, linha nos demais
				xi = (rf.tileIds[q] & 0x07);
				yi = (rf.tileIds[q] >> 3);
				// For example, id 19 gives xi 3 and yi 2, so the source region starts at pixel
				// (24,16). The sheet is read as eight 8-pixel cells per row.
				refPixelX = (xi << 3);
				refPixelY = (yi << 3);

				/* drawRegion( Image src,int x_src,int y_src,int width,
				 * int height, int transform,int x_dest,int y_dest, int anchor)  
				 */
				g.drawRegion(image, refPixelX, refPixelY, 8, 8, Sprite.TRANS_NONE,
						posX + (rf.cellX[q] << 3), posY + (rf.cellY[q] << 3), 0);
			}
		}
		else {
			// TileFrame referenciando o frame a ser desenhado
			TileFrame rf = frames[posTileX + posTileY * columns];
			int refPixelX = 0;
			int refPixelY = 0;
			// Xi <- (Xp / 8)
			int xi;
			// Yi <- (Yp / 8)
			int yi;

			for (int q = 0; q < rf.count; q++) {
				xi = (rf.tileIds[q] & 0x07);
				yi = (rf.tileIds[q] >> 3);
				refPixelX = (xi << 3);
				refPixelY = (yi << 3);

				// When mirrored, cells are placed from the right edge of the frame. With width 32
				// and cellX 0, a cell lands at posX+24, and TRANS_MIRROR flips its pixels.
				g.drawRegion(image, refPixelX, refPixelY, 8, 8, transform,
						(posX + (width - 8) - (rf.cellX[q] << 3)), posY + (rf.cellY[q] << 3), 0);
			}
		}
	}

	/**
	 * Drops the sheet image and the inherited tile table so they can be collected.
	 */
	public final void release() {
		image = null;
		tiles = null;
		System.gc();
	}
}
