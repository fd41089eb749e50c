/*
 * Background clouds of two kinds, one drifting near the right edge and one near the left, scroll
 * vertically at GameState.speed and keep 10-bit fixed-point remainders. When not stalled they fall
 * and respawn above the screen after passing y 320 plus their height. When stalled, the respawn
 * test instead watches for a cloud leaving the top and places it 320 to 419 pixels down. Each
 * respawn also picks a variant from 0 to 8.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Cloud {
    private Sprite sprite;
    private int posX;
    private int posY;
    private int subPixel;
    public int variant;
    private boolean onLeft;
    private long passCount = 0;

    /**
     * Any image loading error is swallowed, which leaves sprite null.
     */
    public Cloud(int type) {
        try {
            if (type == 1) {
                this.sprite = new Sprite(Image.createImage("/nuvem2.png"));
                this.onLeft = false;
                // Right clouds land at x 200, 180 or 160. The start row is three times a value
                // from -400 up to just under minus the image width, so that bound needs an image
                // narrower than 400.
                this.posX = 240 - 20 * (2 + principal.GameScreen.instance.random.nextInt(3));
                this.posY = 3 * (-400 + principal.GameScreen.instance.random.nextInt(400 - this.sprite.getWidth()));
            } else {
                this.sprite = new Sprite(Image.createImage("/nuvem1.png"));
                this.onLeft = true;
                // Left clouds start at x -61, -41, -21 or -1.
                this.posX = -101 + 20 * (2 + principal.GameScreen.instance.random.nextInt(4));
                this.posY = 3 * (-600 + principal.GameScreen.instance.random.nextInt(600 - this.sprite.getHeight()));
            }
        } catch (Exception ignored) {
        }
    }

    public final void update(long elapsed) {
        if (this.onLeft) {
            this.subPixel += elapsed * principal.GameState.speed;
            int pixels = this.subPixel >> 10;
            this.posY += pixels;
            this.subPixel -= pixels << 10;
            if (!principal.GameState.stalled) {
                if (this.posY > 320 + this.sprite.getHeight()) {
                    this.posX = -101 + 20 * (2 + principal.GameScreen.instance.random.nextInt(4));
                    this.posY = 3 * (-400 + principal.GameScreen.instance.random.nextInt(400 - this.sprite.getWidth()));
                    this.passCount += elapsed;
                    this.variant = principal.GameScreen.instance.random.nextInt(9);
                }
            } else if (this.posY < -this.sprite.getHeight()) {
                // When stalled, left clouds reappear across a wider span, x -141 to -21.
                this.posX = -101 + 20 * (-2 + principal.GameScreen.instance.random.nextInt(7));
                this.posY = principal.GameScreen.instance.random.nextInt(100) + 320;
                this.variant = principal.GameScreen.instance.random.nextInt(9);
            }
        } else {
            this.subPixel += elapsed * principal.GameState.speed;
            int pixels = this.subPixel >> 10;
            this.posY += pixels;
            this.subPixel -= pixels << 10;
            if (!principal.GameState.stalled) {
                if (this.posY > 320 + this.sprite.getHeight()) {
                    this.posX = 240 - 20 * (2 + principal.GameScreen.instance.random.nextInt(3));
                    this.posY = 3 * (-400 + principal.GameScreen.instance.random.nextInt(400 - this.sprite.getHeight()));
                    this.variant = principal.GameScreen.instance.random.nextInt(9);
                }
            } else if (this.posY < -this.sprite.getHeight()) {
                this.posX = 240 - 20 * (2 + principal.GameScreen.instance.random.nextInt(3));
                this.posY = principal.GameScreen.instance.random.nextInt(100) + 320;
                this.variant = principal.GameScreen.instance.random.nextInt(9);
            }
        }
        // The sprite position is refreshed after movement so that draw paints the latest location.
        this.sprite.setPosition(this.posX, this.posY);
    }

    public final void draw(Graphics g) {
        this.sprite.paint(g);
    }

    public final void dispose() {
        this.sprite = null;
        System.gc();
    }
}
