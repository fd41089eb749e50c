/*
 * Checks how a run's pace responds to a nitro boost, an arrow launch and duck hits. Each test
 * starts a fresh run through Phone.newRun and moves sprites onto the player between frames by
 * reflection. It then polls game state until the effect has played out. Throughout, the player
 * rests at y 170, rises above it while launched and lands back on it with kmh higher than before.
 */
package principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GamePlayScreen;

public class PaceTest {
    @BeforeClass
    public static void startGame() throws Exception {
        Phone.startToMenu();
    }

    @Test
    public void boostEndsWithOneNitroSpentAndMoreSpeed() throws Exception {
        GamePlayScreen run = Phone.newRun();
        Phone.pickNitro(run);
        Phone.pickNitro(run);
        int kmh = GameState.kmh;
        Phone.press(Phone.FIRE);
        assertTrue(GameState.flying);
        // Seeing y below 170 proves the boost lifted the player before the landing is awaited.
        Phone.await(() -> GamePlayScreen.player.y < 170, 1000);
        Phone.await(() -> !GameState.flying, 8000);
        assertEquals(1, GameState.nitro);
        assertEquals(170, GamePlayScreen.player.y);
        assertTrue(GameState.kmh > kmh);
    }

    @Test
    public void aSlowFrameLateInTheBoostStillEndsTheBoostPose() throws Exception {
        GamePlayScreen run = Phone.newRun();
        Phone.pickNitro(run);
        Phone.press(Phone.FIRE);
        Phone.await(() -> (Long) Phone.get(GamePlayScreen.player, "stateTime") > 5400, 6000);
        // Holding the frame lock for 700 ms makes the next frame take one long time step late in
        // the boost; the pose must still return to state 0.
        Phone.between(() -> Thread.sleep(700));
        Phone.await(() -> GamePlayScreen.player.state == 0, 1000);
    }

    @Test
    public void arrowLaunchEndsAndFreesFire() throws Exception {
        GamePlayScreen run = Phone.newRun();
        Phone.pickNitro(run);
        Phone.onPlayer(Phone.get(run, "arrow"), 0);
        Phone.await(() -> GameState.hitArrow, 1000);
        int kmh = GameState.kmh;
        Phone.await(() -> GamePlayScreen.player.y < 170, 1000);
        Phone.await(() -> !GameState.hitArrow, 5000);
        assertEquals(170, GamePlayScreen.player.y);
        assertTrue(GameState.kmh > kmh);
        // FIRE boosts here because the nitro picked before the arrow is still held and hitArrow
        // has cleared.
        Phone.press(Phone.FIRE);
        assertTrue(GameState.flying);
    }

    @Test
    public void duckHitClearsItsFlagKnocksThePlayerAsideAndSlowsIt() throws Exception {
        GamePlayScreen run = Phone.newRun();
        Vector ducks = (Vector) Phone.get(run, "enemies");
        Object right = ducks.elementAt(0);
        Object left = ducks.elementAt(1);
        // Moves the arrow down to 400 and the ducks far to either side, so only the duck placed
        // next can touch the player.
        Phone.between(() -> {
            Phone.set(Phone.get(run, "arrow"), "posY", 400);
            Phone.set(right, "posX", -1000);
            Phone.set(left, "posX", 1200);
        });
        hit(right, 0, 10);
        hit(left, -32, -10);
    }

    /**
     * Puts the duck dx right of the usual overlap spot, waits for it to enter state 1 and for both
     * duck flags to clear, then expects x moved by knock and positionFixed down by at least 6000:
     * the right duck pushes +10 and the left one, placed 32 further left, pushes -10.
     */
    private static void hit(Object duck, int dx, int knock) throws Exception {
        int x = GamePlayScreen.player.x;
        long position = GamePlayScreen.kinematics.positionFixed;
        Phone.onPlayer(duck, dx);
        Phone.await(() -> (Integer) Phone.get(duck, "state") == 1, 1000);
        Phone.await(() -> !GameState.hitDuckRight && !GameState.hitDuckLeft, 100);
        assertEquals(x + knock, GamePlayScreen.player.x);
        assertTrue(GamePlayScreen.kinematics.positionFixed <= position - 6000);
    }
}
