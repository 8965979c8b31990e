// Stand-in for a renamed Play-billing internal that the decompiled copies name; only the members they call.
package unnamed;

public final class ListenerDefaults {
    /** The listener of a holder made without one. */
    public static final Object NONE = new Object();
}
