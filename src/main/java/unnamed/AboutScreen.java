/*
 * Shows the parent class's scrolling text over a cloud background and returns to the menu when
 * fire is pressed. The constructor must run while a loading screen is active. It ticks that
 * screen's progress, installs itself as the current screen and then frees the loading screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import principal.GameScreen;
import principal.GameState;

public final class AboutScreen extends TextScroller {
    private Image cloudsImage;

    public AboutScreen(LoadingScreen loading) {
        super("sobre");

        GameState.pausable = false;

        loading.advance();
        try {
            cloudsImage = Image.createImage("/fase-nuvens.png");
        } catch (Exception e) {
        }

        loading.advance();
        GameScreen.instance.screen = this;

        loading.dispose();
    }

    public final void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
        // The parent class handles every key first, but a star press never leaves this screen.
        if (Canvas.KEY_STAR != keyCode) {
            int key = GameScreen.instance.getGameAction(keyCode);
            if (key == Canvas.FIRE) {
                final LoadingScreen loadingScreen = new LoadingScreen(7, GameScreen.instance.graphics);
                GameScreen.instance.screen = loadingScreen;
                new MenuScreen(loadingScreen);
                dispose();
            }
        }
    }

    public final void paint(Graphics graphics) {
        // The background is drawn first so the parent's text paints over it.
        graphics.drawImage(cloudsImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        super.paint(graphics);
    }

    public final void dispose() {
        cloudsImage = null;
        super.dispose();
		System.gc();
    }
}
