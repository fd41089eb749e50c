/*
 * A falling arrow that scrolls down the screen and, once it has left the bottom, respawns at the
 * top after a random delay.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Arrow {
    private AnimatedTileMap sprite;
    private int frame;
    private long animTimer;
    public int posX;
    public int posY;
    private long spawnTimer;
    private int subPixel;

    public Arrow() {
        // The column is 10 plus 20 times a value from 0 to 10, giving x from 10 to 210 in steps of
        // 20.
        this.posX = 10 + 20 * principal.GameScreen.instance.random.nextInt(11);
        this.posY = -100;
        this.sprite = new AnimatedTileMap("/setaSTRIP4");
    }

    public final void draw(Graphics g) {
        this.sprite.drawTile(g, this.posX, this.posY, this.frame, 0);
    }

    public final void update(long elapsed) {
        if (!principal.GameState.stalled) {
            // The speed carries 10 fractional bits: at 300 and 20 ms, 6000 yields 5 pixels and
            // carries a remainder of 880.
            this.subPixel += 300 * elapsed;
        } else {
            this.subPixel += principal.GameState.speed * elapsed;
        }
        int pixels = this.subPixel >> 10;
        this.posY += pixels;
        this.subPixel -= pixels << 10;

        if (this.posY > 330) {
            this.spawnTimer += elapsed;
            // The random threshold is redrawn on every update, so the wait falls between 8000 and
            // 11000 ms.
            if (this.spawnTimer > 8000 + principal.GameScreen.instance.random.nextInt(3001)) {
                this.spawnTimer = 0;
                this.posX = 10 + 20 * principal.GameScreen.instance.random.nextInt(11);
                this.posY = -100;
            }
        }
    }

    public final void advanceFrame(long elapsed) {
        this.animTimer += elapsed;
        if (this.animTimer > 100) {
            this.frame++;
            if (this.frame == 4) {
                this.frame = 0;
            }
            this.animTimer = 0;
        }
    }

    public final void dispose() {
        this.sprite.release();
        this.sprite = null;
        System.gc();
    }
}
