/*
 * MIDlet entry point: startApp shows the single game canvas and starts its loop, pauseApp flips
 * the shared pause flag, and exitApp shuts down through the static instance.
 */
package principal;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GoHigh extends MIDlet {
    public static GoHigh instance;
    private GameScreen gameCanvas = new GameScreen(false);

    public GoHigh() {
        instance = this;
    }

    public void startApp() {
        Display.getDisplay(this).setCurrent(gameCanvas);
        gameCanvas.start();
    }

    public void destroyApp(boolean unconditional) {
    }

    public void pauseApp() {
        GameState.paused = !GameState.paused;
    }

    public static void exitApp() {
        instance.destroyApp(true);
        instance.notifyDestroyed();
        instance = null;
    }
}
