/*
 * Advances the run's motion in fixed point with 10 fractional bits, loading its starting values
 * from GameState and writing the results back after every step; GameState.kmh and speed are
 * derived from the integer part of positionFixed.
 */
package principal;

public final class Kinematics {
    private long scaledPos;
    // values with the "Fixed" suffix carry 10 fractional bits
    public long positionFixed;
    private long speedTarget;
    private long speedPrev;
    private long scaledSpeed;
    private long speedFixed;
    private long gain;

    public Kinematics() {
        // Inverse of the kmh formula in step: kmh 100 gives 360, stored as 368640, and step
        // recovers 360*10/36 = 100.
        this.positionFixed = (GameState.kmh * 36 / 10) << 10;
        this.speedTarget = GameState.speedTarget;
        this.speedPrev = GameState.streak;
        this.scaledSpeed = GameState.scaledSpeed;
        this.gain = GameState.gain;
    }

    public final void step(long elapsed) {
        if (GameState.crashed) {
            GameState.speed = 6 * GameState.kmh;
            return;
        }
        if (!GameState.stalled) {
            this.gain = elapsed;
            this.positionFixed += this.speedTarget * this.gain;
            this.scaledPos = this.positionFixed >> 10;
            // The new target is read after the old one was applied, so it takes effect on the next
            // step.
            this.speedTarget = GameState.streak - GameState.base;
            this.speedFixed += this.scaledPos * this.gain;
            this.scaledSpeed = this.speedFixed >> 10;
            GameState.kmh = (int) this.scaledPos * 10 / 36;
            GameState.speedTarget = (int) this.speedTarget;
            GameState.streak = (int) this.speedPrev;
            GameState.scaledSpeed = (int) this.scaledSpeed;
            GameState.speed = 6 * GameState.kmh;
            GameState.gain = this.gain;
        } else {
            GameState.speed -= 6;
        }
    }
}
