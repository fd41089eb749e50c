/*
 * Checks that STAR toggles the pause on the menu and in a run, that POUND leaves the menu in place
 * but quits a paused run to the menu, that a paused run neither moves nor takes keys, and that
 * hideNotify pauses it.
 */
package principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.GamePlayScreen;
import unnamed.MenuScreen;

public class PauseTest {
    @Test
    public void starPausesAndPoundLeavesOnlyARun() throws Exception {
        Phone.startToMenu();
        Object menu = Phone.screen();
        Phone.press(Phone.STAR);
        // On the menu POUND does nothing, so the screen stays the same menu object.
        Phone.press(Phone.POUND);
        assertTrue(GameState.paused);
        assertSame(menu, Phone.screen());
        Phone.press(Phone.STAR);
        assertFalse(GameState.paused);

        Phone.newRun();
        Phone.press(Phone.STAR);
        assertTrue(GameState.paused);
        long position = GamePlayScreen.kinematics.positionFixed;
        Phone.hold(Phone.LEFT);
        Thread.sleep(200);
        assertEquals("the run stands still", position, GamePlayScreen.kinematics.positionFixed);
        assertFalse("keys are ignored", GamePlayScreen.player.leftHeld);
        Phone.release(Phone.LEFT);
        Phone.press(Phone.STAR);
        // Once STAR unpauses, the run's position must change again within 1 s.
        Phone.await(() -> GamePlayScreen.kinematics.positionFixed != position, 1000);

        GameScreen.instance.hideNotify();
        assertTrue("hiding the game pauses it", GameState.paused);
        Phone.press(Phone.POUND);
        assertFalse(GameState.paused);
        assertTrue(Phone.screen() instanceof MenuScreen);
    }
}
