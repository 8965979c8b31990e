// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

/** A boolean a callee can set for its caller. */
public final class MutableFlag {
    public boolean set;
}
