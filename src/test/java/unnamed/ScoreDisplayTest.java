/*
 * Checks that updateDigits splits kmh into scoreDigits and scaledSpeed into distanceDigits, least
 * significant digit first: 305 gives 5, 0, 3 and 1234567 gives 7 down to 1. The last check
 * compares distanceDigits whole, so that array has exactly seven slots.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

import principal.GameState;
import principal.Phone;

public class ScoreDisplayTest {
    @Test
    public void digitsOfOneThreeAndSevenDigitValues() throws Exception {
        Phone.startToMenu();
        ScoreDisplay hud = new ScoreDisplay();
        GameState.kmh = 7;
        GameState.scaledSpeed = 305;
        hud.updateDigits();
        assertArrayEquals(new int[] {7}, Arrays.copyOf((int[]) Phone.get(hud, "scoreDigits"), 1));
        assertArrayEquals(new int[] {5, 0, 3}, Arrays.copyOf((int[]) Phone.get(hud, "distanceDigits"), 3));
        GameState.kmh = 305;
        GameState.scaledSpeed = 1234567;
        hud.updateDigits();
        assertArrayEquals(new int[] {5, 0, 3}, Arrays.copyOf((int[]) Phone.get(hud, "scoreDigits"), 3));
        assertArrayEquals(new int[] {7, 6, 5, 4, 3, 2, 1}, (int[]) Phone.get(hud, "distanceDigits"));
    }
}
