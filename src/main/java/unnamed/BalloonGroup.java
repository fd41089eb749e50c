/*
 * Animates a formation of eight balloon sprites that drifts slowly across the 240-pixel-wide
 * screen and comes back from a random side after leaving it. All sprites share one offset pair.
 * Update places each sprite at its fixed formation point plus the offset, then moves the offset
 * one pixel per 100 ms elapsed. Once the game is over, the group also climbs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import principal.GameState;

public final class BalloonGroup {
    /**
     * Each index matches a formation point hard-coded in update.
     */
    private Sprite[] balloonSprites;
    private int offsetX;
    private int offsetY;
    private boolean moveRight;
    /**
     * Milliseconds counted toward the next one-pixel step. It is reset to zero at each step, so
     * time beyond 100 ms is dropped.
     */
    private int frameTimer = 0;

    public BalloonGroup() {
        offsetY = 15;
        final int dir = principal.GameScreen.instance.random.nextInt(2);
        if (dir == 0) {
            moveRight = true;
            // The group starts two to four screen widths off-screen: a nextInt(3) result of 1
            // gives -240 * 3 = -720.
            offsetX = -240 * (2 + principal.GameScreen.instance.random.nextInt(3));
        } else {
            moveRight = false;
            offsetX = 240 * (2 + principal.GameScreen.instance.random.nextInt(3));
        }
        // Direction is cleared after the draw, so the group always starts moving left. A negative
        // start is then already below -240, so it is drawn again on the first update.
        moveRight = false;

        balloonSprites = new Sprite[8];
        try {
            balloonSprites[0] = new Sprite(Image.createImage("/balao2.png"));
            balloonSprites[1] = new Sprite(Image.createImage("/balao2.png"));
            balloonSprites[2] = new Sprite(Image.createImage("/balao2.png"));
            balloonSprites[3] = new Sprite(Image.createImage("/balao3.png"));
            balloonSprites[4] = new Sprite(Image.createImage("/balao3.png"));
            balloonSprites[5] = new Sprite(Image.createImage("/balao3.png"));
            balloonSprites[6] = new Sprite(Image.createImage("/balao1.png"));
            balloonSprites[7] = new Sprite(Image.createImage("/balao1.png"));
        } catch (Exception e) {
        }
        for (int i = 0; i < balloonSprites.length; i++) {
            // Every sprite is parked at the bottom edge until the first update places the
            // formation.
            balloonSprites[i].setPosition(0, 320);
        }
    }

    public final void paint(Graphics graphics) {
        for (int i = 0; i < balloonSprites.length; i++) {
            balloonSprites[i].paint(graphics);
        }
    }

    public final void update(long ms) {
        // Sprites are positioned from the offset before it changes, so what is painted trails the
        // step below by one update.
        balloonSprites[0].setPosition(110 + offsetX, 125 + offsetY);
        balloonSprites[1].setPosition(150 + offsetX, 180 + offsetY);
        balloonSprites[2].setPosition(195 + offsetX, 110 + offsetY);
        balloonSprites[3].setPosition(150 + offsetX, 140 + offsetY);
        balloonSprites[4].setPosition(94 + offsetX, 84 + offsetY);
        balloonSprites[5].setPosition(45 + offsetX, 115 + offsetY);
        balloonSprites[6].setPosition(70 + offsetX, 100 + offsetY);
        balloonSprites[7].setPosition(120 + offsetX, 80 + offsetY);
        frameTimer += ms;
        if (moveRight) {
            if (frameTimer > 100) {
                ++offsetX;
                frameTimer = 0;
            }
            // Once the group is more than one screen width off the right, direction and start
            // distance are drawn again, as in the constructor.
            if (offsetX > 240) {
                final int dir = principal.GameScreen.instance.random.nextInt(2);
                if (dir == 0) {
                    moveRight = true;
                    offsetX = -240 * (2 + principal.GameScreen.instance.random.nextInt(3));
                } else {
                    moveRight = false;
                    offsetX = 240 * (2 + principal.GameScreen.instance.random.nextInt(3));
                }
            }
            if (GameState.gameOver) {
                // This is not timed: the group rises one pixel on every update while the game is
                // over.
                --offsetY;
            }
        } else {
            if (frameTimer > 100) {
                --offsetX;
                frameTimer = 0;
            }
            if (offsetX < -240) {
                final int dir = principal.GameScreen.instance.random.nextInt(2);
                if (dir == 0) {
                    moveRight = true;
                    offsetX = -240 * (2 + principal.GameScreen.instance.random.nextInt(3));
                } else {
                    moveRight = false;
                    offsetX = 240 * (2 + principal.GameScreen.instance.random.nextInt(3));
                }
            }
            if (GameState.gameOver) {
                --offsetY;
            }
        }
    }

    public final void dispose() {
        for (int i = 0; i < balloonSprites.length; i++) {
            balloonSprites[i] = null;
        }
        balloonSprites = null;
		System.gc();
    }
}
