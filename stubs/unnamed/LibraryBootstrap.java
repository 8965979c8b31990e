// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Runs its setup once per class loader, however often init is called. */
public final class LibraryBootstrap {
    /** Whether the setup has run. */
    public static boolean done;

    public static synchronized void init() {
        if (done) {
            return;
        }
        done = true;
    }
}
