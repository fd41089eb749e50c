/*
 * Shows the in-game menu button image, placed once so its bottom-right corner meets the corner of
 * the 240 by 320 screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class MenuButton {

    private Sprite menuSprite;

    public MenuButton() {
        try {
            menuSprite = new Sprite(Image.createImage("/menuingame.png"));
            menuSprite.setPosition(240 - menuSprite.getWidth(), 320 - menuSprite.getHeight());
        } catch (Exception e) {
        }
    }

    public final void paint(Graphics graphics) {
        menuSprite.paint(graphics);
    }

    public final void dispose() {
        menuSprite = null;
		System.gc();
    }
}
