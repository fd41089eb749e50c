/*
 * Draws the pause overlay: star toggles GameState.paused at any time, and while paused a centred
 * bar and title appear with continue and exit labels. Pound leaves for the menu only when
 * GameState.pausable is set, which the play screen does. The same flag decides whether the exit
 * label is drawn.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import principal.GameScreen;
import principal.GameState;

public final class PauseScreen extends BaseScreen {
    private Image pauseImage;
    private Image pauseBar;
    private Image continueImage;
    private Image exitImage;

    public PauseScreen() {
        try {
            pauseImage = Image.createImage("/pause.png");
            pauseBar = Image.createImage("/barrapause.png");
            continueImage = Image.createImage("/continuar.png");
            exitImage = Image.createImage("/sair.png");
        } catch (Exception e) {
        }
    }

    public final void keyPressed(int keyCode) {
        if (Canvas.KEY_STAR == keyCode) {
            GameState.paused = !GameState.paused;
        }
        if (GameState.pausable && GameState.paused && Canvas.KEY_POUND == keyCode) {
            // The game is unpaused first so the flag is not left set when the menu appears.
            GameState.paused = false;
            LoadingScreen loadingScreen = new LoadingScreen(7, GameScreen.instance.graphics);
            GameScreen.instance.screen = loadingScreen;
            new MenuScreen(loadingScreen);
        }
    }

    public final void keyReleased(int keyCode) {
    }

    public final void paint(Graphics graphics) {
        if (GameState.paused) {
            graphics.drawImage(pauseBar, 0, 160 - pauseBar.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(pauseImage, 120 - pauseImage.getWidth() / 2, 160 - pauseImage.getHeight(), Graphics.TOP | Graphics.LEFT);
            // The labels are centred in the gaps beside the title. With a 100-pixel title the left
            // gap is 70 pixels, so continue centres on x = 35 and exit mirrors it on x = 205.
            graphics.drawImage(continueImage, (120 - pauseImage.getWidth() / 2) / 2 - continueImage.getWidth() / 2, 160 - continueImage.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            if (GameState.pausable) {
                graphics.drawImage(exitImage, 240 - (120 - pauseImage.getWidth() / 2) / 2 - exitImage.getWidth() / 2, 160 - exitImage.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    public final void update(long ms) {
    }

    public final void dispose() {
        pauseImage = null;
        pauseBar = null;
        continueImage = null;
        exitImage = null;
		System.gc();
    }
}
