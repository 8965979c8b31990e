// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A context node's option bits.
 */
public final class ContextOptions {
    public final int flags;

    public ContextOptions(int flags) {
        this.flags = flags;
    }
}
