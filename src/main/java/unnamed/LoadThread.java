/*
 * Background worker that moves a Collision owner to stage 1, or to stage 2 when flag is set, then
 * passes flag to setReady. Any exception prints its trace, sets error 1, and releases and clears
 * Assets.
 */
package unnamed;

final class LoadThread extends Thread {
    private final boolean flag;
    private final Collision owner;

    LoadThread(Collision owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    public final void run() {
        try {
            if (!this.flag) {
                Collision.setStage(this.owner, 1);
            } else {
                Collision.setStage(this.owner, 2);
            }
            Collision.setReady(this.owner, this.flag);
        } catch (Exception e) {
            e.printStackTrace();
            Collision.setError(this.owner, 1);
            if (null != Collision.getLoader(this.owner)) {
                Collision.getLoader(this.owner);
            }
            Assets.release();
            Assets.clear();
        }
    }
}
