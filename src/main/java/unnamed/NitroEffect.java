/*
 * A falling nitro pickup that also paints the player's nitro stock in the HUD, using one
 * four-frame animated strip for both.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class NitroEffect {
    private AnimatedTileMap sprite;
    private long elapsed;
    public int posX;
    public int posY;
    private long spawnTimer;
    private int subPixel;
    private int frame;

    public NitroEffect() {
        this.posX = 10 + 20 * principal.GameScreen.instance.random.nextInt(11);
        // Starts 200 to 2000 pixels above the screen, in steps of 200.
        this.posY = -200 * (1 + principal.GameScreen.instance.random.nextInt(10));
        this.sprite = new AnimatedTileMap("/nitroSTRIP4");
    }

    public final void draw(Graphics g) {
        this.sprite.drawTile(g, this.posX, this.posY, this.frame, 0);
    }

    public final void drawStock(Graphics g) {
        // The stock shows one icon at x 10 for a count of 1, and two icons, at x 10 and 52, for
        // any higher count; zero or less draws nothing.
        if (principal.GameState.nitro > 0) {
            if (principal.GameState.nitro == 1) {
                this.sprite.drawTile(g, 10, 278, this.frame, 0);
                return;
            }
            this.sprite.drawTile(g, 10, 278, this.frame, 0);
            this.sprite.drawTile(g, 52, 278, this.frame, 0);
        }
    }

    public final void update(long elapsed) {
        if (!principal.GameState.stalled) {
            this.subPixel += 300 * elapsed;
        } else {
            this.subPixel += principal.GameState.speed * elapsed;
        }
        // subPixel keeps 10 fractional bits
        int pixels = this.subPixel >> 10;
        this.posY += pixels;
        this.subPixel -= pixels << 10;

        if (this.posY > 370) {
            this.spawnTimer += elapsed;
            // Once below y 370 it waits a random 20000 to 30000 ms, with the bound redrawn each
            // update, then returns 600 to 2000 pixels above the screen.
            if (this.spawnTimer > 20000 + principal.GameScreen.instance.random.nextInt(10001)) {
                this.spawnTimer = 0;
                this.posX = 10 + 20 * principal.GameScreen.instance.random.nextInt(11);
                this.posY = -200 * (3 + principal.GameScreen.instance.random.nextInt(8));
            }
        }
    }

    public final void advanceFrame(long elapsed) {
        this.elapsed += elapsed;
        // Cycles through frames 0 to 3, advancing once more than 100 ms have accumulated.
        if (this.elapsed > 100) {
            this.frame++;
            if (this.frame == 4) {
                this.frame = 0;
            }
            this.elapsed = 0;
        }
    }

    public final void dispose() {
        this.sprite.release();
        this.sprite = null;
        System.gc();
    }
}
