/*
 * Exercises Collision.overlaps on 10-unit boxes: a partial overlap and a shared edge at x 10
 * collide, while a one-unit gap along x or along y does not.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CollisionTest {
    @Test
    public void boxesThatOverlapOrTouchCollideAndApartOnesDoNot() {
        assertTrue(Collision.overlaps(0, 0, 10, 10, 5, 5, 15, 15));
        assertTrue(Collision.overlaps(0, 0, 10, 10, 10, 0, 20, 10));
        assertFalse(Collision.overlaps(0, 0, 10, 10, 11, 0, 21, 10));
        assertFalse(Collision.overlaps(0, 0, 10, 10, 0, 11, 10, 21));
    }
}
