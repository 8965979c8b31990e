// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

public final class MapSupport {
    public static final MapSupport lite = new MapSupport();
    public static final MapSupport full = lite;
}
