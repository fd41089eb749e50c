/*
 * Loads a sheet of variable-width tiles from a PNG and a binary ".of2" table. Each tile entry
 * holds a source x, a destination offset and a width. drawTile shows one tile by clipping to it
 * and drawing the whole sheet shifted. The static little-endian readers are shared with the
 * subclasses and TileFrame.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TileMap {
	short columns;
	short rows;
	short width;
	Image image;
	short tileHeight;
	/** array com os valores para as tiles presentes no mapa:
	 * [x oringen, x clip, largura clip] */
	short[][] tiles;

	int anchor = Graphics.TOP | Graphics.LEFT;

	/**
	 * Used by AnimatedTileMap, which loads its own image and layout.
	 */
	public TileMap() {}

	public TileMap(String nomeSheet) {
		try {
			image = Image.createImage(nomeSheet + ".png");
		} catch (IOException e) {
			e.printStackTrace();
		}

		tileHeight = (short)image.getHeight();

		try {
			InputStream is = getClass().getResourceAsStream(nomeSheet + ".of2");
			byte[] buffer = new byte[4];

			// The layout is columns and rows, then three 4-byte words per tile in row-major order,
			// then width and one unused word.
			is.read(buffer, 0, 4);
			columns = (short)readInt(buffer);
			is.read(buffer, 0, 4);
			rows = (short)readInt(buffer);

			tiles = new short[columns*rows][3];
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < columns; j++) {
					is.read(buffer, 0, 4);
					tiles[j + columns * i][0] = (short)readInt(buffer);
					is.read(buffer, 0, 4);
					tiles[j + columns * i][1] = (short)readInt(buffer);
					is.read(buffer, 0, 4);
					tiles[j + columns * i][2] = (short)readInt(buffer);
				}
			}

			is.read(buffer, 0, 4);
			width = (short)readInt(buffer);
			is.read(buffer, 0, 4);

			is.close();
		} catch (Exception e) {
			System.out.println(e.getMessage() + "  abreaMapaPau!!!");
		}
	}

	public void drawTile(Graphics g, int posX, int posY, int posTileX, int posTileY) {
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		int i = posTileX + posTileY * columns;

		// For a tile [40,2,10] at posX 100, the clip covers x 102 to 112 and the image is drawn at
		// 62, so source column 40 appears at 102.
		g.setClip(posX + tiles[i][1], posY, tiles[i][2], tileHeight);
		g.drawImage(image, posX + tiles[i][1] - tiles[i][0], posY, anchor);
		// The clip is reset at origin 0,0 using the saved width and height.
		g.setClip(0, 0, clipWidth, clipHeight);
	}
	
	public void release() {
		image = null;
		tiles = null;
		System.gc();
	}
	
	public static int readInt(byte[] buffer) {
		int ret;
		// Bytes are little-endian, so {1,2,0,0} gives 513.
		ret = (buffer[3] & 0xff) << 24;
		ret = ret | ((buffer[2] & 0xff) << 16);
		ret = ret | ((buffer[1] & 0xff) << 8);
		ret = ret | (buffer[0] & 0xff);

		return ret;
	}

	public static int readShort(byte[] buffer) {
		int ret;
		// The high byte keeps its sign, so {0xFF,0xFF} gives -1.
		ret = (buffer[1]) << 8;
		ret = ret | (buffer[0] & 0x00ff);
		return ret;
	}
}
