/*
 * Draws the boost flame below the player, choosing its frame from the boost time held by the
 * shared pace object. Its position is copied from the player only in the constructor and in
 * reposition. Callers must therefore call reposition each frame before painting.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FireEffect {

    private AnimatedTileMap strip;
    private int x;
    private int y;
    private int frame;
    private long timer;

    public FireEffect() {
        strip = new AnimatedTileMap("/fogoSTRIP4");
        x = GamePlayScreen.player.x + 6;
        y = GamePlayScreen.player.y + 35;
        frame = 0;
        timer = 0L;
    }

    public final void paint(Graphics graphics) {
        strip.drawTile(graphics, x, y, frame, 0);
    }

    public final void reposition() {
        x = GamePlayScreen.player.x + 6;
        y = GamePlayScreen.player.y + 35;
    }

    public final void update(long ms) {
        timer += ms;
        // Frames 0 to 3 ramp up over the first 700 ms; for example, a boostTime of 400 gives frame
        // 2. From 700 to 5200 ms the frames cycle 3, 4, 5, one per 100 ms. They then ramp back
        // down to 0 by 6000 ms.
        if (GamePlayScreen.pace.boostTime < 100L) {
            frame = 0;
        } else if (GamePlayScreen.pace.boostTime < 300L) {
            frame = 1;
        } else if (GamePlayScreen.pace.boostTime < 500L) {
            frame = 2;
        } else if (GamePlayScreen.pace.boostTime < 700L) {
            frame = 3;
        } else if (GamePlayScreen.pace.boostTime < 5200L) {
            // timer is reset only here, so it keeps growing during the ramp phases.
            if (timer > 100L) {
                timer = 0L;
                if (frame == 3) {
                    ++frame;
                } else if (frame == 4) {
                    ++frame;
                } else {
                    frame = 3;
                }
            }
        } else if (GamePlayScreen.pace.boostTime < 5400L) {
            frame = 3;
        } else if (GamePlayScreen.pace.boostTime < 5600L) {
            frame = 2;
        } else if (GamePlayScreen.pace.boostTime < 5800L) {
            frame = 1;
        } else if (GamePlayScreen.pace.boostTime < 6001L) {
            // Beyond 6000 ms no branch matches, and the last frame is kept.
            frame = 0;
        }
    }

    public final void dispose() {
        strip.release();
        strip = null;
		System.gc();
    }
}
