/*
 * Checks that choosing the menu's last pick ends the midlet: GoHigh.instance is cleared and the
 * host-side destroyed flag on the old instance is set.
 */
package principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ExitTest {
    @Test
    public void exitEndsTheMidlet() throws Exception {
        Phone.startToMenu();
        GoHigh midlet = GoHigh.instance;
        // LEFT wraps the pick from 0 to 3, as MenuTest shows.
        Phone.press(Phone.LEFT);
        Phone.awaitMenu();
        Phone.press(Phone.FIRE);
        assertNull(GoHigh.instance);
        assertEquals("the host is told", true, Phone.get(midlet, "destroyed"));
    }
}
