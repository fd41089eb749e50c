/*
 * Drives the player's vertical climb and return during a nitro flight or after an arrow hit, and
 * applies duck knock-backs. During an episode the player rises one pixel per update until the
 * phase time runs out, then moves down one pixel per update until y equals 170. Meanwhile streak
 * grows by one per time window while rising and shrinks while returning. The episode ends once
 * streak is back to zero and the player sits at the target. streak is published to GameState,
 * where Kinematics reads it for its speed target.
 */
package principal;

import unnamed.GamePlayScreen;

public final class Pace {
    private int streak;
    private int target;
    private int savedSpeed;
    private boolean slow = false;
    private boolean ready = false;
    private boolean reached = false;
    public long boostTime;
    private long window;
    private long launchTime;

    public Pace() {
        this.savedSpeed = GameState.speed;
        this.window = 0;
        this.streak = GameState.streak;
        this.boostTime = 0;
        this.launchTime = 0;
        this.target = 170;
    }

    public final void update(long elapsed) {
        // Speed is captured first and restored at the end, so this update leaves GameState.speed
        // unchanged.
        this.savedSpeed = GameState.speed;
        if (GameState.flying) {
            this.boostTime += elapsed;
            this.window += elapsed;
            // A nitro flight climbs for 3000 ms and counts in windows longer than 30 ms; the arrow
            // branch below uses 1500 ms and 17 ms.
            if (this.boostTime < 3001) {
                this.slow = false;
                GamePlayScreen.player.y--;
            } else {
                this.slow = true;
                if (GamePlayScreen.player.y == this.target) {
                    this.reached = true;
                } else {
                    GamePlayScreen.player.y++;
                }
            }
            if (this.window > 30) {
                if (!this.slow) {
                    this.streak++;
                } else if (this.streak == 0) {
                    this.ready = true;
                } else {
                    this.streak--;
                }
                this.window = 0;
            }
            if (this.ready && this.reached) {
                this.boostTime = 0;
                this.slow = false;
                this.ready = false;
                this.reached = false;
                GameState.flying = false;
                // Each finished flight uses up one nitro.
                GameState.nitro--;
            }
        } else {
            if (GameState.hitArrow) {
                this.window += elapsed;
                this.launchTime += elapsed;
                if (this.launchTime < 1501) {
                    GamePlayScreen.player.y--;
                    this.slow = false;
                } else {
                    this.slow = true;
                    if (GamePlayScreen.player.y == this.target) {
                        this.reached = true;
                    } else {
                        GamePlayScreen.player.y++;
                    }
                }
                if (this.window > 17) {
                    if (!this.slow) {
                        this.streak++;
                    } else if (this.streak == 0) {
                        this.ready = true;
                    } else {
                        this.streak--;
                    }
                    this.window = 0;
                }
                if (this.ready && this.reached) {
                    this.launchTime = 0;
                    this.slow = false;
                    this.ready = false;
                    this.reached = false;
                    GameState.hitArrow = false;
                }
            }
            if (GameState.hitDuckRight) {
                GameState.hitDuckRight = false;
                // 6000 in 10-bit fixed point takes about 5.86 units off the position; the player
                // is also pushed 10 pixels sideways.
                GamePlayScreen.kinematics.positionFixed -= 6000;
                GamePlayScreen.player.x += 10;
            }
            if (GameState.hitDuckLeft) {
                GameState.hitDuckLeft = false;
                GamePlayScreen.kinematics.positionFixed -= 6000;
                GamePlayScreen.player.x -= 10;
            }
        }
        GameState.streak = this.streak;
        GameState.speed = this.savedSpeed;
    }
}
