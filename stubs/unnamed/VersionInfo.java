// Stand-in for a renamed Play-billing internal that the decompiled copies name; only the members they call.
package unnamed;

public final class VersionInfo {
    /** The client library version the holder reports. */
    public static final int CODE = 1;
}
