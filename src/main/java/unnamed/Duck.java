/*
 * Animated ducks fly in from either side, drift vertically and wrap back off-screen, with all
 * motion kept as 10-bit fixed-point remainders. state is public and selects both the tile row and
 * the movement. In state 0 the duck moves sideways at 200/1024 pixels per ms; in state 1 it stops
 * moving sideways and drops an extra 2 pixels per update. Each respawn picks a new kind and
 * vertical speed. Kind 0, one chance in five, rises slowly while in state 0, and the other kinds
 * descend.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Duck {
    private AnimatedTileMap sprite;
    private int frame;
    private long animTimer;
    public int state;
    public boolean facingRight;
    public int posX;
    public int posY;
    private int subX;
    private int subY;
    private boolean frameUp;
    private int kind;
    /**
     * speed stays 0 until the first respawn, so a new duck starts with no vertical drift apart
     * from the state-1 drop.
     */
    private int speed;

    public Duck(boolean facingRight) {
        this.sprite = new AnimatedTileMap("/patopretoSTRIP4");
        this.kind = principal.GameScreen.instance.random.nextInt(5);
        if (facingRight) {
            this.facingRight = true;
            this.posX = -50;
            this.posY = principal.GameScreen.instance.random.nextInt(320);
        } else {
            // Leftward ducks clear the sprite's facing flag and start at x 290, off the right
            // edge.
            this.sprite.facingRight = false;
            this.facingRight = false;
            this.posX = 290;
            this.posY = principal.GameScreen.instance.random.nextInt(320);
        }
        this.state = 0;
        this.frameUp = true;
        this.frame = 0;
    }

    public final void draw(Graphics g) {
        this.sprite.drawTile(g, this.posX, this.posY, this.frame, this.state);
    }

    public final void update(long elapsed) {
        if (this.facingRight) {
            if (this.kind == 0 && this.state == 0) {
                // Kind 0 climbs at an eighth of speed. With speed 400 and 20 ms this adds -1000,
                // and the arithmetic shift floors that to -1 pixel, leaving 24 as the remainder.
                this.subY += -1 * elapsed * this.speed / 8;
            } else {
                this.subY += elapsed * this.speed;
            }
            this.subX += 200L * elapsed;
            int dx = this.subX >> 10;
            int dy = this.subY >> 10;
            if (this.state == 0) {
                this.posX += dx;
            }
            if (this.state == 1) {
                this.posY += dy + 2;
            } else {
                this.posY += dy;
            }
            this.subX -= dx << 10;
            this.subY -= dy << 10;
            if (!principal.GameState.stalled) {
                if (this.posX > 272 || this.posY > 352) {
                    this.kind = principal.GameScreen.instance.random.nextInt(5);
                    // The speed is 100 plus 0 to 799, halved, so 50 to 449.
                    this.speed = (100 + principal.GameScreen.instance.random.nextInt(800)) / 2;
                    if (this.kind == 0) {
                        // Kind 0 returns to a visible band, y 100 to 399; other kinds start at y
                        // -300 to -1, above the screen.
                        this.posX = -150 + principal.GameScreen.instance.random.nextInt(100);
                        this.posY = 100 + principal.GameScreen.instance.random.nextInt(300);
                    } else {
                        this.posX = -150 + principal.GameScreen.instance.random.nextInt(100);
                        this.posY = -300 + principal.GameScreen.instance.random.nextInt(300);
                    }
                    this.state = 0;
                }
            } else if (this.posX > 272 || this.posY < -32) {
                this.posX = -50;
                this.posY = 520 + principal.GameScreen.instance.random.nextInt(300);
            }
        } else {
            this.subX += 200 * elapsed;
            if (this.kind == 0 && this.state == 0) {
                this.subY += -1 * elapsed * this.speed / 8;
            } else {
                this.subY += elapsed * this.speed;
            }
            int dx = this.subX >> 10;
            int dy = this.subY >> 10;
            if (this.state == 0) {
                this.posX -= dx;
            }
            if (this.state == 1) {
                this.posY += dy + 2;
            } else {
                this.posY += dy;
            }
            this.subX -= dx << 10;
            this.subY -= dy << 10;
            if (!principal.GameState.stalled) {
                // Mirror of the rightward branch: the duck exits past x -64 and re-enters at x 240
                // to 339.
                if (this.posX < -64 || this.posY > 352) {
                    this.kind = principal.GameScreen.instance.random.nextInt(5);
                    this.speed = (100 + principal.GameScreen.instance.random.nextInt(800)) / 2;
                    if (this.kind == 0) {
                        this.posX = 240 + principal.GameScreen.instance.random.nextInt(100);
                        this.posY = 100 + principal.GameScreen.instance.random.nextInt(300);
                    } else {
                        this.posX = 240 + principal.GameScreen.instance.random.nextInt(100);
                        this.posY = -300 + principal.GameScreen.instance.random.nextInt(300);
                    }
                    this.state = 0;
                }
            } else if (this.posX < -64 || this.posY < -32) {
                this.posX = 240;
                this.posY = 520 + principal.GameScreen.instance.random.nextInt(300);
            }
        }
        // Once more than 50 ms have accumulated, frames step in the ping-pong order 0,1,2,3,2,1,0,
        // but only in states 0 and 1; any other state freezes the frame.
        this.animTimer += elapsed;
        if (this.animTimer > 50) {
            if (this.state == 0) {
                if (this.frameUp) {
                    this.frame++;
                    if (this.frame == 3) {
                        this.frameUp = false;
                    }
                } else {
                    this.frame--;
                    if (this.frame == 0) {
                        this.frameUp = true;
                    }
                }
            }
            if (this.state == 1) {
                if (this.frameUp) {
                    this.frame++;
                    if (this.frame == 3) {
                        this.frameUp = false;
                    }
                } else {
                    this.frame--;
                    if (this.frame == 0) {
                        this.frameUp = true;
                    }
                }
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
