// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The media source whose timeline changed. */
public interface EncodeTarget {
}
