// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Sizes of a packet header: START_CODE bytes hold the start code prefix and the packet header after it. */
public final class HeaderBytes {
    public static final int START_CODE = 10;
}
