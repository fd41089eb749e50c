/*
 * Animates and positions the player: state picks the strip row and frame picks the column, both
 * drawn at x, y. Update advances frames on timers that depend on the state, and some states end
 * themselves, returning to 1 if a key is held and to 0 otherwise. The play screen moves x and y
 * directly and sets state from input, while flyAway drives the exit after game over.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import principal.GameScreen;
import principal.GameState;

public final class Player {

    private AnimatedTileMap strip;
    public int state;
    private int lastState;
    private int frame;
    /**
     * Milliseconds since the last frame step; in state 3 it also times the whole boost.
     */
    private long stateTime;
    public int x;
    public int y;
    public boolean rightHeld;
    public boolean leftHeld;
    private boolean exiting = false;

    public Player() {
        leftHeld = false;
        rightHeld = false;
        frame = 0;
        state = 0;
        y = 400;
        x = 96;
        strip = new AnimatedTileMap("/chrislutSTRIP4");
    }

    public final void update(long ms) {
        stateTime += ms;
        // A state change is only noticed on the next update, because lastState is stored after
        // this check; frame then restarts at 0.
        if (state != lastState) {
            frame = 0;
        }
        lastState = state;
        // Boost shows frame 0 under 300 ms and frame 1 until 5700 ms, then switches to state 1 if
        // a key is held, otherwise to state 0.
        if (state == 3) {
            if (stateTime < 300L) {
                frame = 0;
            } else if (stateTime < 600L) {
                frame = 1;
            } else if (stateTime < 5700L) {
                frame = 1;
            } else {
                stateTime = 0L;
                if (!rightHeld && !leftHeld) {
                    state = 0;
                } else {
                    state = 1;
                }
            }
        } else {
            if (stateTime > 100L) {
                // Launch advances one frame per 100 ms; reaching frame 4 releases launchHeld and
                // ends the state.
                if (state == 2) {
                    ++frame;
                    if (frame == 4) {
                        GameState.launchHeld = false;
                        if (!rightHeld && !leftHeld) {
                            state = 0;
                        } else {
                            state = 1;
                        }
                    }
                    stateTime = 0L;
                }
                if (state == 0) {
                    if (frame > 2) {
                        frame = 0;
                    } else {
                        ++frame;
                    }
                    stateTime = 0L;
                }
                if (state == 4) {
                    ++frame;
                    if (frame == 4) {
                        frame = 0;
                    }
                    stateTime = 0L;
                }
            }
            // Steering steps every 20 ms: right holds frame 1, while left climbs to frame 3 and
            // stays there.
            if (state == 1 && stateTime > 20L) {
                if (rightHeld) {
                    if (frame > 0) {
                        frame = 1;
                    } else {
                        ++frame;
                    }
                } else if (leftHeld) {
                    if (frame > 2) {
                        frame = 3;
                    } else {
                        ++frame;
                    }
                }
                stateTime = 0L;
            }
        }
    }

    public final void flyAway() {
        // The player rises 3 pixels per call until y is -80 or less, then falls 6 per call, and
        // exiting keeps it falling. From y = 170 that is 84 calls up to -82 and 69 down to 332;
        // the next call then switches to the menu.
        if (y > -80 && !exiting) {
            if (state != 1) {
                state = 1;
            }
            y -= 3;
        } else {
            exiting = true;
            if (y < 330 && exiting) {
                if (state != 4) {
                    state = 4;
                }
                y += 6;
            } else {
                // Once y reaches 330 or more, the player hands over to the menu through a 15-step
                // loading screen and frees its strip.
                final LoadingScreen loadingScreen = new LoadingScreen(15, GameScreen.instance.graphics);
                GameScreen.instance.screen = loadingScreen;
                dispose();
                new MenuScreen(loadingScreen);
            }
        }
    }

    public final void paint(Graphics graphics) {
        strip.drawTile(graphics, x, y, frame, state);
    }

    public final void dispose() {
        strip.release();
        strip = null;
		System.gc();
    }
}
