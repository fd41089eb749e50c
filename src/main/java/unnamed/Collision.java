/*
 * Offers a static inclusive box-overlap test, plus static helpers that set a Collision's stage,
 * ready flag and error or return its loader.
 */
package unnamed;

final class Collision {
    private int stage;
    private boolean ready;
    private int error;
    private LoadThread loader;

    /**
     * Box one spans (x1,y1) to (x2,y2) and box two spans (x3,y3) to (x4,y4); with <= on every
     * side, touching edges count, so x2 = 10 and x3 = 10 collide.
     */
    static boolean overlaps(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        return x1 <= x4 && x3 <= x2 && y1 <= y4 && y3 <= y2;
    }

    static void setStage(Collision owner, int stage) {
        owner.stage = stage;
    }

    static void setReady(Collision owner, boolean ready) {
        owner.ready = ready;
    }

    static void setError(Collision owner, int error) {
        owner.error = error;
    }

    static LoadThread getLoader(Collision owner) {
        return owner.loader;
    }
}
