/*
 * Holds the midlet and the loaded Resources in static fields: load sets both, release drops the
 * resources and clear drops the midlet.
 */
package unnamed;

import principal.GoHigh;

public final class Assets {
    private static GoHigh midlet;
    private static Resources resources;

    public static void load(GoHigh owner, Resources loaded) {
        midlet = owner;
        resources = loaded;
    }

    static void release() {
        resources = null;
    }

    static void clear() {
        midlet = null;
    }
}
