/*
 * Checks that with no input the splash gives way to the menu no sooner than 2.5 s after start, and
 * that the menu then appears in the host's offscreen buffer.
 */
package principal;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import unnamed.MenuScreen;
import unnamed.SplashScreen;

public class LaunchTest {
    @Test
    public void splashGivesWayToMenuByItself() throws Exception {
        long start = System.currentTimeMillis();
        Phone.start();
        assertTrue(Phone.screen() instanceof SplashScreen);
        Phone.await(() -> Phone.screen() instanceof MenuScreen, 6000);
        assertTrue(System.currentTimeMillis() - start >= 2500);
        // the menu is drawn into the buffer that the host shows, not a white one
        Image shown = (Image) Phone.get(GameScreen.instance, "offscreenBuffer");
        int[] pixel = new int[1];
        // Polls the pixel at (5,5) with alpha masked off until it is anything but white, allowing
        // up to 1 s for the first menu frame to be drawn.
        Phone.await(() -> {
            shown.getRGB(pixel, 0, 1, 5, 5, 1, 1);
            return (pixel[0] & 0xFFFFFF) != 0xFFFFFF;
        }, 1000);
    }
}
