// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

public final class ApiVersion {
    /** The Play Core version code sent with each request. */
    public static final int VERSION = 11004;
}
