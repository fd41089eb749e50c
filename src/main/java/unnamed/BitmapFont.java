/*
 * Draws and measures proportional text using a TileMap strip in which each glyph is a tile entry.
 * Character codes 32 to 128 index the entries as code minus 32. Any other character advances by a
 * fixed 7-pixel space.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BitmapFont extends TileMap {
	private int firstChar;
	private int lastChar;
	private int spaceWidth = 7;


	private int letterSpacing = 1;

	public BitmapFont(String nomeSheet) {
		super(nomeSheet);

		firstChar = 32;
		lastChar = 128;
		letterSpacing = 1;
	}

	public final int measureWidth(String strText) {
		int width = 0;
		int len = strText.length();
		char cIn;
		int index;

		for (int i = 0; i < len; i++) {
			cIn = strText.charAt(i);
			index = cIn - firstChar;

			// For example, 'A' (65) is index 33 and adds tiles[33][2] plus 1 pixel of spacing,
			// while a tab adds 7.
			if (index < 0 || cIn > lastChar) {
				width += spaceWidth;
			}
			else {
				width += tiles[index][2] + letterSpacing;
			}
		}

		return width;
	}

	public final void drawText(String strText, int posX, int posY, Graphics g) {
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		int len = strText.length();
		int i;
		char cIn;
		int index;

		for (i = 0; i < len; i++) {
			cIn = strText.charAt(i);
			index = cIn - firstChar;

			// A space is treated as a gap even though it is in range. Each glyph is shown by
			// clipping to its width and drawing the whole sheet shifted left by the glyph's source
			// x.
			if (index >= 0 && cIn <= lastChar && cIn != ' ') {
				g.setClip(posX, posY, tiles[index][2], tileHeight);
				g.drawImage(image, posX - tiles[index][0], posY, anchor);
				posX += tiles[index][2] + letterSpacing;
			}
			else {
				posX += spaceWidth;
			}
		}

		// The clip is reset at origin 0,0 using the saved width and height.
		g.setClip(0, 0, clipWidth, clipHeight);
	}
}
