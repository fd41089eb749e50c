/*
 * Checks the about and help screens opened from the menu. The about test watches the text scroll
 * up by itself, pushes it back with DOWN, and speeds it off with UP. It then waits for the
 * fimJanela and bliker flags before FIRE returns to the menu. The help test reads its ten lines
 * and goes back with FIRE.
 */
package principal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AboutScreen;
import unnamed.HelpScreen;
import unnamed.MenuScreen;

public class TextScreensTest {
    @BeforeClass
    public static void startGame() throws Exception {
        Phone.startToMenu();
    }

    /**
     * Presses RIGHT rightPresses times, waiting for the menu to take keys before each press, then
     * FIRE; it counts from the current pick, so from pick 0, 1 reaches about and 2 reaches help.
     */
    private static Object open(int rightPresses) throws Exception {
        for (int i = 0; i < rightPresses; i++) {
            Phone.awaitMenu();
            Phone.press(Phone.RIGHT);
        }
        Phone.awaitMenu();
        Phone.press(Phone.FIRE);
        return Phone.screen();
    }

    /**
     * Trims text to its first lineCount entries, so spare slots past the count are not compared.
     */
    private static String[] lines(Object screen) throws Exception {
        String[] text = (String[]) Phone.get(screen, "text");
        return Arrays.copyOf(text, (Integer) Phone.get(screen, "lineCount"));
    }

    private static int top(Object screen) throws Exception {
        return (Integer) Phone.get(screen, "inic");
    }

    @Test
    public void aboutScrollsItsLinesAndFireGoesBack() throws Exception {
        Object about = open(1);
        assertTrue(about instanceof AboutScreen);
        assertArrayEquals(new String[] {"GO HIGH", "Version 1.0.0", "www.studio.example"}, lines(about));
        // inic falling below 325 shows that the lines have started scrolling up on their own;
        // holding DOWN must then raise it.
        Phone.await(() -> top(about) < 325, 1000);
        int up = top(about);
        Phone.hold(Phone.DOWN);
        Phone.await(() -> top(about) > up, 1000);
        Phone.release(Phone.DOWN);
        // at the plain pace the lines need some 12 s to leave; UP takes them out in about 4 s
        Phone.hold(Phone.UP);
        Phone.await(() -> (Boolean) Phone.get(about, "fimJanela"), 6000);
        Phone.release(Phone.UP);
        // The wait for bliker comes before FIRE, since the test presses FIRE only after that flag
        // is set.
        Phone.await(() -> (Boolean) Phone.get(about, "bliker"), 1000);
        Phone.press(Phone.FIRE);
        assertTrue(Phone.screen() instanceof MenuScreen);
    }

    @Test
    public void helpReadsItsLinesAndFireGoesBack() throws Exception {
        Object help = open(2);
        assertTrue(help instanceof HelpScreen);
        String[] lines = lines(help);
        assertEquals(10, lines.length);
        assertEquals("HOW TO PLAY", lines[0]);
        assertEquals("HASH in pause: menu", lines[9]);
        Phone.press(Phone.FIRE);
        assertTrue(Phone.screen() instanceof MenuScreen);
    }
}
