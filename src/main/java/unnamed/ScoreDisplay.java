/*
 * Draws two on-screen numbers from a strip of pixel digits: GameState.kmh right-aligned ending at
 * x 208, y 277, and GameState.scaledSpeed right-aligned ending at x 225, y 299. updateDigits
 * splits each value into decimal digits stored least significant first. draw paints digit i 10
 * pixels further left per position, so updateDigits must run before draw for a new value to show.
 * Both methods use the same magnitude thresholds, so draw paints only as many slots as the current
 * value has digits. A kmh of 1000 or more, or a scaledSpeed of 10000000 or more, draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ScoreDisplay {
    /**
     * One Sprite per digit value, each fixed to its own frame, so digits[d] always shows d.
     */
    private Sprite[] digits;
    private int[] scoreDigits;
    private int[] distanceDigits;

    public ScoreDisplay() {
        try {
            this.digits = new Sprite[10];
            for (int i = 0; i < 10; i++) {
                // Each sprite loads the image and cuts it into 10 by 15 pixel frames.
                this.digits[i] = new Sprite(Image.createImage("/numerospixel.png"), 10, 15);
            }
        } catch (Exception ignored) {
        }
        // setFrame(i) binds sprite i to digit i; draw relies on this to index by digit value.
        for (int i = 0; i < 10; i++) {
            this.digits[i].setFrame(i);
        }
        this.scoreDigits = new int[4];
        for (int i = 0; i < this.scoreDigits.length; i++) {
            this.scoreDigits[i] = 0;
        }
        this.distanceDigits = new int[7];
        for (int i = 0; i < this.distanceDigits.length; i++) {
            this.distanceDigits[i] = 0;
        }
    }

    public final void draw(Graphics g) {
        if (principal.GameState.kmh < 10) {
            // Repeated digits, as in 77, share one sprite; this works because each setPosition is
            // followed at once by paint.
            this.digits[this.scoreDigits[0]].setPosition(208, 277);
            this.digits[this.scoreDigits[0]].paint(g);
        } else if (principal.GameState.kmh < 100) {
            for (int i = 0; i < 2; i++) {
                this.digits[this.scoreDigits[i]].setPosition(208 - i * 10, 277);
                this.digits[this.scoreDigits[i]].paint(g);
            }
        } else if (principal.GameState.kmh < 1000) {
            for (int i = 0; i < 3; i++) {
                this.digits[this.scoreDigits[i]].setPosition(208 - i * 10, 277);
                this.digits[this.scoreDigits[i]].paint(g);
            }
        }

        // Up to seven digits, with the rightmost at x 225.
        if (principal.GameState.scaledSpeed < 10) {
            this.digits[this.distanceDigits[0]].setPosition(225, 299);
            this.digits[this.distanceDigits[0]].paint(g);
        } else if (principal.GameState.scaledSpeed < 100) {
            for (int i = 0; i < 2; i++) {
                this.digits[this.distanceDigits[i]].setPosition(225 - i * 10, 299);
                this.digits[this.distanceDigits[i]].paint(g);
            }
        } else if (principal.GameState.scaledSpeed < 1000) {
            for (int i = 0; i < 3; i++) {
                this.digits[this.distanceDigits[i]].setPosition(225 - i * 10, 299);
                this.digits[this.distanceDigits[i]].paint(g);
            }
        } else if (principal.GameState.scaledSpeed < 10000) {
            for (int i = 0; i < 4; i++) {
                this.digits[this.distanceDigits[i]].setPosition(225 - i * 10, 299);
                this.digits[this.distanceDigits[i]].paint(g);
            }
        } else if (principal.GameState.scaledSpeed < 100000) {
            for (int i = 0; i < 5; i++) {
                this.digits[this.distanceDigits[i]].setPosition(225 - i * 10, 299);
                this.digits[this.distanceDigits[i]].paint(g);
            }
        } else if (principal.GameState.scaledSpeed < 1000000) {
            for (int i = 0; i < 6; i++) {
                this.digits[this.distanceDigits[i]].setPosition(225 - i * 10, 299);
                this.digits[this.distanceDigits[i]].paint(g);
            }
        } else if (principal.GameState.scaledSpeed < 10000000) {
            for (int i = 0; i < 7; i++) {
                this.digits[this.distanceDigits[i]].setPosition(225 - i * 10, 299);
                this.digits[this.distanceDigits[i]].paint(g);
            }
        }
    }

    public final void updateDigits() {
        // Values are expected to be non-negative; a negative remainder would index the digit
        // arrays below zero.
        if (principal.GameState.kmh < 10) {
            this.scoreDigits[0] = principal.GameState.kmh % 10;
        } else if (principal.GameState.kmh < 100) {
            this.scoreDigits[0] = principal.GameState.kmh % 10;
            this.scoreDigits[1] = principal.GameState.kmh / 10;
        } else if (principal.GameState.kmh < 1000) {
            // The chained modulo reduces to the last digit: 347 % 100 % 10 is 7, 347 / 10 % 10 is
            // 4 and 347 / 100 is 3.
            this.scoreDigits[0] = principal.GameState.kmh % 100 % 10;
            this.scoreDigits[1] = principal.GameState.kmh / 10 % 10;
            this.scoreDigits[2] = principal.GameState.kmh / 100;
        }

        // Higher slots keep stale digits from earlier, larger values, but draw never reads past
        // the current digit count.
        if (principal.GameState.scaledSpeed < 10) {
            this.distanceDigits[0] = principal.GameState.scaledSpeed % 10;
        } else if (principal.GameState.scaledSpeed < 100) {
            this.distanceDigits[0] = principal.GameState.scaledSpeed % 10;
            this.distanceDigits[1] = principal.GameState.scaledSpeed / 10;
        } else if (principal.GameState.scaledSpeed < 1000) {
            this.distanceDigits[0] = principal.GameState.scaledSpeed % 100 % 10;
            this.distanceDigits[1] = principal.GameState.scaledSpeed / 10 % 10;
            this.distanceDigits[2] = principal.GameState.scaledSpeed / 100;
        } else if (principal.GameState.scaledSpeed < 10000) {
            // For 5821: slot 0 is 1, 582 % 100 % 10 is 2, 58 % 10 is 8, and 5821 / 1000 is 5.
            this.distanceDigits[0] = principal.GameState.scaledSpeed % 1000 % 100 % 10;
            this.distanceDigits[1] = principal.GameState.scaledSpeed / 10 % 100 % 10;
            this.distanceDigits[2] = principal.GameState.scaledSpeed / 100 % 10;
            this.distanceDigits[3] = principal.GameState.scaledSpeed / 1000;
        } else if (principal.GameState.scaledSpeed < 100000) {
            this.distanceDigits[0] = principal.GameState.scaledSpeed % 10000 % 1000 % 100 % 10;
            this.distanceDigits[1] = principal.GameState.scaledSpeed / 10 % 100 % 10;
            this.distanceDigits[2] = principal.GameState.scaledSpeed / 100 % 10;
            this.distanceDigits[3] = principal.GameState.scaledSpeed / 1000 % 10;
            this.distanceDigits[4] = principal.GameState.scaledSpeed / 10000;
        } else if (principal.GameState.scaledSpeed < 1000000) {
            this.distanceDigits[0] = principal.GameState.scaledSpeed % 100000 % 10000 % 1000 % 100 % 10;
            this.distanceDigits[1] = principal.GameState.scaledSpeed / 10 % 100 % 10;
            this.distanceDigits[2] = principal.GameState.scaledSpeed / 100 % 10;
            this.distanceDigits[3] = principal.GameState.scaledSpeed / 1000 % 10;
            this.distanceDigits[4] = principal.GameState.scaledSpeed / 10000 % 10;
            this.distanceDigits[5] = principal.GameState.scaledSpeed / 100000;
        } else if (principal.GameState.scaledSpeed < 10000000) {
            this.distanceDigits[0] = principal.GameState.scaledSpeed % 1000000 % 100000 % 10000 % 1000 % 100 % 10;
            this.distanceDigits[1] = principal.GameState.scaledSpeed / 10 % 100 % 10;
            this.distanceDigits[2] = principal.GameState.scaledSpeed / 100 % 10;
            this.distanceDigits[3] = principal.GameState.scaledSpeed / 1000 % 10;
            this.distanceDigits[4] = principal.GameState.scaledSpeed / 10000 % 10;
            this.distanceDigits[5] = principal.GameState.scaledSpeed / 100000 % 10;
            // The top slot needs no modulo because the value is below 10000000, so dividing by
            // 1000000 leaves 0 to 9.
            this.distanceDigits[6] = principal.GameState.scaledSpeed / 1000000;
        }
    }

    /**
     * Drops every array so the sprites can be collected; draw and updateDigits must not be called
     * afterwards.
     */
    public final void dispose() {
        for (int i = 0; i < this.digits.length; i++) {
            this.digits[i] = null;
        }
        this.digits = null;
        this.scoreDigits = null;
        this.distanceDigits = null;
    }
}
