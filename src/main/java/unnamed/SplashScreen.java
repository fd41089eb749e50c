/*
 * Shows a centred splash image on a white 240 by 320 screen for 2500 ms, or until a key other than
 * star is pressed, then moves to the menu. The constructor installs this as the current screen and
 * marks the game as not pausable.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import principal.GameScreen;
import principal.GameState;

public final class SplashScreen extends BaseScreen {

    private Image splashImage;
    private long elapsed;

    public SplashScreen() {
        GameState.pausable = false;
        elapsed = 0L;
        try {
            splashImage = Image.createImage("/splashPalmsoft.png");
        } catch (Exception e) {
        }
        GameScreen.instance.screen = this;
    }

    public final void paint(Graphics graphics) {
        graphics.setColor(0xFF, 0xFF, 0xFF);
        graphics.fillRect(0, 0, 240, 320);
        // Shifting right by one halves each size, which centres the image on (120, 160).
        graphics.drawImage(splashImage, 120 - (splashImage.getWidth() >> 1),
                320 / 2 - ((splashImage.getHeight()) >> 1), Graphics.TOP | Graphics.LEFT);
    }

    public final void update(long ms) {
        elapsed += ms;
        if (elapsed > 2500L) {
            switchToMenu();
        }
    }

    public final void keyPressed(int keyCode) {
        // any key except '*' skips the splash
        if (Canvas.KEY_STAR != keyCode) {
            switchToMenu();
        }
    }

    public final void keyReleased(int keyCode) {
    }

    public final void dispose() {
        splashImage = null;
		System.gc();
    }

    private void switchToMenu() {
        // The loading screen is made current before this screen is freed and the menu is built
        // with it.
        LoadingScreen loadingScreen = new LoadingScreen(7, GameScreen.instance.graphics);
        GameScreen.instance.screen = loadingScreen;
        dispose();
        new MenuScreen(loadingScreen);
    }
}
