// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

public final class ExtensionSupports {
    public static final ExtensionSupport lite = new ExtensionSupport();
    /** The full runtime's extension support; absent here. */
    public static final ExtensionSupport full = null;
}
