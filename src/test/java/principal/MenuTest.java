/*
 * Checks menu picks: LEFT wraps 0 to 3, RIGHT wraps 3 to 0, keys pressed while the rocket moves
 * are dropped, and FIRE on pick 1 opens the about screen.
 */
package principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.AboutScreen;
import unnamed.MenuScreen;

public class MenuTest {
    @Test
    public void picksWrapAroundAndFireOpensThePick() throws Exception {
        Phone.startToMenu();
        MenuScreen menu = (MenuScreen) Phone.screen();
        Phone.press(Phone.LEFT);
        assertEquals(3, Phone.get(menu, "selected"));
        // This RIGHT comes before awaitMenu, while the rocket started by LEFT is still moving, so
        // the pick stays 3.
        Phone.press(Phone.RIGHT);
        assertEquals("keys wait for the rocket", 3, Phone.get(menu, "selected"));
        // Each accepted press starts the rocket again, so every press that must count is preceded
        // by awaitMenu.
        Phone.awaitMenu();
        Phone.press(Phone.RIGHT);
        assertEquals(0, Phone.get(menu, "selected"));
        Phone.awaitMenu();
        Phone.press(Phone.RIGHT);
        Phone.awaitMenu();
        assertEquals(1, Phone.get(menu, "selected"));
        Phone.press(Phone.FIRE);
        assertTrue(Phone.screen() instanceof AboutScreen);
    }
}
