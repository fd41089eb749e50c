package principal;

import unnamed.GamePlayScreen;

public final class Pace {
    private int streak;
    private int target;
    private int savedSpeed;
    private boolean slow = false;
    private boolean ready = false;
    private boolean reached = false;
    public long distance;
    private long window;
    private long elapsedB;

    public Pace() {
        this.savedSpeed = GameState.speed;
        this.window = 0;
        this.streak = GameState.streak;
        this.distance = 0;
        this.elapsedB = 0;
        this.target = 170;
    }

    public final void update(long elapsed) {
        this.savedSpeed = GameState.speed;
        if (GameState.flying) {
            this.distance += elapsed;
            this.window += elapsed;
            if (this.distance < 3001) {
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
                this.distance = 0;
                this.slow = false;
                this.ready = false;
                this.reached = false;
                GameState.flying = false;
                GameState.nitro--;
            }
        } else {
            if (GameState.hitArrow) {
                this.window += elapsed;
                this.elapsedB += elapsed;
                if (this.elapsedB < 1501) {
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
                    this.elapsedB = 0;
                    this.slow = false;
                    this.ready = false;
                    this.reached = false;
                    GameState.hitArrow = false;
                }
            }
            if (GameState.hitDuckRight) {
                GameState.hitDuckRight = false;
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
