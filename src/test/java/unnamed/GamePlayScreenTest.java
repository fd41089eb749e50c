/*
 * Checks the run itself: the player rising into place at the start, steering up to the right edge,
 * the nitro cap, when FIRE may boost, and game over at zero speed. The game is started once for
 * the class, and each test begins a new run from the menu. State is read from GameState and the
 * screen's static player and kinematics.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import principal.GameState;
import principal.Phone;

public class GamePlayScreenTest {
    @BeforeClass
    public static void startGame() throws Exception {
        Phone.startToMenu();
    }

    @Test
    public void playRisesThePlayerInAndStartsTheRun() throws Exception {
        Phone.toMenu();
        Phone.press(Phone.FIRE);
        assertTrue(Phone.screen() instanceof GamePlayScreen);
        assertTrue(GameState.starting);
        // The run opens with the player below its 170 resting row; once starting clears it sits at
        // 170 with kmh between 0 and 40.
        assertTrue(GamePlayScreen.player.y > 170);
        Phone.await(() -> !GameState.starting, 5000);
        assertEquals(170, GamePlayScreen.player.y);
        assertTrue(GameState.kmh > 0 && GameState.kmh < 40);
    }

    @Test
    public void steeringStopsAtTheEdgeAndReleaseGoesIdle() throws Exception {
        Phone.newRun();
        Phone.hold(Phone.RIGHT);
        assertEquals(1, GamePlayScreen.player.state);
        Phone.await(() -> GamePlayScreen.player.x >= 190, 2000);
        Thread.sleep(100);
        // x reaches 190, and 100 ms later it is still under 196, so steering stops at the edge.
        assertTrue(GamePlayScreen.player.x < 196);
        Phone.release(Phone.RIGHT);
        Phone.await(() -> GamePlayScreen.player.state == 0, 500);
    }

    @Test
    public void nitroPickupsCountUpToThree() throws Exception {
        GamePlayScreen run = Phone.newRun();
        for (int i = 1; i <= 4; i++) {
            Phone.pickNitro(run);
            // The expected counts min(i, 3) are 1, 2, 3, 3: the fourth pickup is not counted.
            assertEquals(Math.min(i, 3), GameState.nitro);
        }
    }

    @Test
    public void fireNeedsANitroAndNoArrowLaunch() throws Exception {
        GamePlayScreen run = Phone.newRun();
        Phone.press(Phone.FIRE);
        assertFalse("no nitro", GameState.flying);
        Phone.pickNitro(run);
        Phone.onPlayer(Phone.get(run, "arrow"), 0);
        Phone.await(() -> GameState.hitArrow, 1000);
        // With a nitro in hand, FIRE still fails while hitArrow is set.
        Phone.press(Phone.FIRE);
        assertFalse("an arrow launch runs", GameState.flying);
    }

    @Test
    public void gameOverAtZeroSpeedGoesBackToTheMenu() throws Exception {
        GamePlayScreen run = Phone.newRun();
        // Setting positionFixed to 1 << 10, that is 1024, between frames ends the run at kmh 0.
        Phone.between(() -> GamePlayScreen.kinematics.positionFixed = 1 << 10);
        Phone.await(() -> GameState.gameOver, 1000);
        assertEquals(0, GameState.kmh);
        Phone.press(Phone.FIRE);
        // A FIRE right after game over is ignored; only after the run's elapsed passes 1200 does
        // FIRE go back.
        assertTrue("FIRE waits 1.2 s", Phone.screen() == run);
        Phone.await(() -> (Long) Phone.get(run, "elapsed") > 1200, 2000);
        Phone.press(Phone.FIRE);
        assertTrue(Phone.screen() instanceof MenuScreen);

        Phone.awaitMenu();
        Phone.press(Phone.FIRE);
        // A second run must start with a freshly reset state; left alone after its game over, it
        // returns to the menu within 4 s with the player stopped at y 330 or more.
        assertTrue("a new run starts afresh", GameState.starting && !GameState.gameOver);
        Phone.await(() -> !GameState.starting, 5000);
        Phone.between(() -> GamePlayScreen.kinematics.positionFixed = 1 << 10);
        Phone.await(() -> GameState.gameOver, 1000);
        Phone.await(() -> Phone.screen() instanceof MenuScreen, 4000);
        assertTrue("the fall ends above the bottom", GamePlayScreen.player.y >= 330);
    }
}
