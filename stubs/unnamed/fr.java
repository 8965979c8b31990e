// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Colour information of a video format; the copies only carry it from builder to format. */
public final class fr {
}
