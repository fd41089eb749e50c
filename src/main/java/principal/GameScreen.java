/*
 * Runs the game's frame loop on its own thread and sends key input to the active screen. start
 * spawns a thread that executes run. run loads assets once, then repeatedly updates and paints the
 * current screen, paints the pause overlay, flushes the off-screen buffer and sleeps about 10 ms,
 * passing each frame's measured duration into the next update. The key handlers lock the same
 * monitor as the update block, so input never interleaves with a frame's update or paint. Leaving
 * the loop tears everything down and exits the VM.
 */
package principal;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import unnamed.PauseScreen;
import unnamed.Resources;
import unnamed.SplashScreen;

public final class GameScreen extends GameCanvas implements Runnable {
    private Resources resources;
    private Thread thread;
    private boolean running = false;
    public Graphics graphics;

    private SplashScreen splash;
    public unnamed.BaseScreen screen;
    private static long lastSecond = 0;
    private static long currentSecond = 0;
    private static int frameCount;
    public static unnamed.BitmapFont characters;
    public static GameScreen instance;
    public Random random;
    private PauseScreen pauseScreen;

    public GameScreen(boolean suppressKeys) {
        super(false);
        this.screen = null;
        this.random = new Random();
        this.setFullScreenMode(true);
        this.graphics = this.getGraphics();
        instance = this;
        characters = new unnamed.BitmapFont("/caractersSTRIP");
        this.pauseScreen = new PauseScreen();
        this.splash = new SplashScreen();
    }

    public final void start() {
        if (this.thread == null || !this.running) {
            this.thread = new Thread(this);
            this.thread.start();
        }
    }

    public final void run() {
        this.running = true;
        long lastFrameTime = 0;
        long currentTime;
        // Time is grouped by shifting milliseconds right by 10, so each "second" is 1024 ms: 1000
        // ms falls in group 0 and 1100 ms in group 1.
        GameScreen.lastSecond = (currentTime = System.currentTimeMillis()) >> 10;

        try {
            this.resources = new Resources();
            // Load failures are swallowed, so the loop starts either way.
            unnamed.Assets.load(GoHigh.instance, this.resources);
        } catch (Exception ignored) {
        }

        while (this.running) {
            synchronized (this) {
                if (this.screen != null && !GameState.paused) {
                    this.screen.update(lastFrameTime);
                    this.screen.paint(this.graphics);
                }
                this.pauseScreen.paint(this.graphics);
            }
            this.flushGraphics();
            try {
                Thread.sleep(10L);
            } catch (InterruptedException ignored) {
            }
            // The measured time covers update, paint, flush and the 10 ms sleep; the first frame's
            // update receives 0.
            lastFrameTime = System.currentTimeMillis() - currentTime;
            GameScreen.currentSecond = (currentTime = System.currentTimeMillis()) >> 10;
            // frameCount restarts at 1 in each new 1024 ms group and otherwise counts the frames
            // within it.
            if (GameScreen.currentSecond != GameScreen.lastSecond) {
                GameScreen.lastSecond = GameScreen.currentSecond;
                GameScreen.frameCount = 1;
            } else {
                GameScreen.frameCount++;
            }
        }

        GameState.reset();
        this.splash.dispose();
        this.splash = null;
        this.pauseScreen.dispose();
        this.pauseScreen = null;
        this.screen.dispose();
        this.screen = null;
        this.graphics = null;
        this.random = null;
        GameScreen.characters.release();
        GameScreen.characters = null;
        GameScreen.instance = null;
        System.gc();
        System.exit(0);
    }

    protected final synchronized void keyPressed(int keyCode) {
        this.pauseScreen.keyPressed(keyCode);
        if (!GameState.paused && this.screen != null) {
            this.screen.keyPressed(keyCode);
        }
    }

    protected final synchronized void keyReleased(int keyCode) {
        if (this.screen != null) {
            this.screen.keyReleased(keyCode);
        }
    }

    /**
     * pauseApp toggles the pause flag rather than setting it, so each hide flips the pause state.
     */
    protected final void hideNotify() {
        GoHigh.instance.pauseApp();
    }
}
