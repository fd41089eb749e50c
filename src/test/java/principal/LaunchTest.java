package principal;

import static org.junit.Assert.assertTrue;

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
    }
}
