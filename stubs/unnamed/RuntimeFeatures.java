// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

public final class RuntimeFeatures {
    /** Whether raw memory access is on; this runtime keeps to plain array access. */
    public static final boolean ENABLED = false;
}
