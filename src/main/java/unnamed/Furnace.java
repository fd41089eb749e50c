/*
 * Animates the furnace flame below the player, cycling four strip frames every 100 ms and
 * following the player on each update. It reads the static player, so it must be built after the
 * play screen creates one. Nothing is drawn once the game is over.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import principal.GameState;

public final class Furnace {

    private AnimatedTileMap strip;
    private int x;
    private int y;
    private int frame;
    private long timer;

    public Furnace() {
        strip = new AnimatedTileMap("/fumace32x32STRIP4");
        x = GamePlayScreen.player.x + 6;
        y = GamePlayScreen.player.y + 23;
        frame = 0;
        timer = 0L;
    }

    public final void paint(Graphics graphics) {
        if (!GameState.gameOver) {
            // Each later frame is drawn lower and slightly to the right: down 0, 15, 25, then 28
            // pixels.
            if (frame == 0) {
                strip.drawTile(graphics, x, y, frame, 0);
            } else if (frame == 1) {
                strip.drawTile(graphics, x, y + 15, frame, 0);
            } else if (frame == 2) {
                strip.drawTile(graphics, x + 2, y + 25, frame, 0);
            } else if (frame == 3) {
                strip.drawTile(graphics, x + 3, y + 28, frame, 0);
            }
        }
    }

    public final void update(long ms) {
        x = GamePlayScreen.player.x + 6;
        y = GamePlayScreen.player.y + 23;
        timer += ms;
        if (timer > 100L) {
            timer = 0L;
            ++frame;
            if (frame == 4) {
                frame = 0;
            }
        }
    }

    public final void dispose() {
        strip.release();
        strip = null;
		System.gc();
    }
}
