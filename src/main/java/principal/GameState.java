/*
 * Keeps the game's shared state in public static fields: pause and phase flags, hit flags for the
 * arrow and the ducks, the nitro count, and speed and score values. Any code can read and write
 * them directly, as the tests do. reset() returns a run's fields to their starting values but does
 * not touch paused or pausable.
 */
package principal;

public final class GameState {
    public static boolean paused;
    public static boolean pausable;
    public static boolean starting;
    public static boolean gameOver;
    public static boolean flying;
    public static boolean hitArrow;
    public static boolean hitDuckRight;
    public static boolean hitDuckLeft;
    public static boolean launchHeld;
    public static boolean stalled;
    public static boolean crashed;
    public static int nitro;
    public static int kmh;
    public static int speed;
    public static int speedTarget;
    public static int streak;
    public static int scaledSpeed;
    public static int base;
    public static long gain;

    /**
     * Marks a run as starting, with kmh 40 and base 5; every other run field goes to false or
     * zero.
     */
    public static void reset() {
        starting = true;
        gameOver = false;
        flying = false;
        hitArrow = false;
        hitDuckRight = false;
        hitDuckLeft = false;
        launchHeld = false;
        stalled = false;
        crashed = false;
        nitro = 0;
        kmh = 40;
        base = 5;
        speed = 0;
        speedTarget = 0;
        streak = 0;
        scaledSpeed = 0;
        gain = 0;
    }
}
