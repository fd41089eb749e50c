/*
 * Checks that a key on the splash opens the menu at once, well under the 2.5 s the splash waits
 * when left alone.
 */
package principal;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.MenuScreen;
import unnamed.SplashScreen;

public class LaunchByKeyTest {
    @Test
    public void keyOnSplashOpensMenuAtOnce() throws Exception {
        Phone.start();
        long start = System.currentTimeMillis();
        assertTrue(Phone.screen() instanceof SplashScreen);
        Phone.press(Phone.FIRE);
        assertTrue(Phone.screen() instanceof MenuScreen);
        assertTrue(System.currentTimeMillis() - start < 2500);
    }
}
