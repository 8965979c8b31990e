// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Fails an extractor that reached a state it never sets. */
public final class StateChecks {
    public static void fail() {
        throw new IllegalStateException();
    }
}
