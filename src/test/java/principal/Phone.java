package principal;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.microemu.app.Headless;

import unnamed.GamePlayScreen;

/** Starts Go High in MicroEmulator's headless host and plays it through its keys. */
public final class Phone {
    /**
     * Negative codes for fire and the navigation keys; '*' and '#' use their character codes 42
     * and 35.
     */
    public static final int FIRE = -5;
    public static final int LEFT = -3;
    public static final int RIGHT = -4;
    public static final int UP = -1;
    public static final int DOWN = -2;
    public static final int STAR = 42;
    public static final int POUND = 35;

    private Phone() {
    }

    /** Starts the MIDlet as the host does and waits for its first screen. */
    public static void start() throws Exception {
        // --usesystemclassloader loads the game through the same loader as the tests, so the tests
        // see the game's statics.
        Headless.main(new String[] {"--usesystemclassloader", "--device",
                "org/microemu/device/large/device.xml", "principal.GoHigh"});
        await(() -> GameScreen.instance != null && GameScreen.instance.screen != null, 5000);
    }

    /** Starts the MIDlet, skips the splash with a key and waits for the menu to be ready. */
    public static void startToMenu() throws Exception {
        start();
        press(FIRE);
        awaitMenu();
    }

    /** From the menu or a run, goes to the menu (by a pause and '#') and waits for it to be ready. */
    public static void toMenu() throws Exception {
        if (screen() instanceof GamePlayScreen) {
            press(STAR);
            press(POUND);
        }
        awaitMenu();
    }

    /** From the menu or a run, starts a new run and waits for the player to have risen in. */
    public static GamePlayScreen newRun() throws Exception {
        toMenu();
        press(FIRE);
        await(() -> !GameState.starting, 5000);
        return (GamePlayScreen) screen();
    }

    /** Puts a 32x32 sprite (dx further right) over the player's hit box, between two frames. */
    public static void onPlayer(Object sprite, int dx) throws Exception {
        // Holding the GameScreen lock keeps a frame from falling between the two writes.
        synchronized (GameScreen.instance) {
            set(sprite, "posX", GamePlayScreen.player.x + 8 + dx);
            set(sprite, "posY", GamePlayScreen.player.y + 12);
        }
    }

    /** Drops the run's falling nitro onto the player and waits for it to be taken. */
    public static void pickNitro(GamePlayScreen run) throws Exception {
        Object nitro = get(run, "nitro");
        onPlayer(nitro, 0);
        await(() -> (Integer) get(nitro, "posY") >= 360, 1000);
    }

    public static void press(int keyCode) {
        // Both events are sent at once; use hold and release to keep a key down across frames.
        GameScreen.instance.keyPressed(keyCode);
        GameScreen.instance.keyReleased(keyCode);
    }

    public static void hold(int keyCode) {
        GameScreen.instance.keyPressed(keyCode);
    }

    public static void release(int keyCode) {
        GameScreen.instance.keyReleased(keyCode);
    }

    public static Object screen() {
        return GameScreen.instance.screen;
    }

    /** Waits for the menu with its rocket landed, so that it takes keys. */
    public static void awaitMenu() throws Exception {
        await(() -> screen() instanceof unnamed.MenuScreen
                && !(Boolean) get(screen(), "andar"), 5000);
    }

    /** Polls the condition between two frames of the game until it holds; fails after the time. */
    public static void await(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Before the game starts, instance is null, so the lock falls back to Phone.class.
            Object lock = GameScreen.instance;
            synchronized (lock != null ? lock : Phone.class) {
                if (condition.call()) {
                    return;
                }
            }
            // The deadline is checked after each try, so the condition is looked at once even with
            // 0 ms.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not seen within " + millis + " ms");
            }
            Thread.sleep(5);
        }
    }

    /** A step of a test that may reach the game's fields by reflection. */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs the step between two frames of the game. */
    public static void between(Step step) throws Exception {
        // Throws NullPointerException if no game has started.
        synchronized (GameScreen.instance) {
            step.run();
        }
    }

    public static Object get(Object owner, String name) throws Exception {
        return field(owner, name).get(owner);
    }

    public static void set(Object owner, String name, Object value) throws Exception {
        field(owner, name).set(owner, value);
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        // Walks up the superclasses because getDeclaredField sees only a class's own fields; a
        // field redeclared in a subclass wins.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
