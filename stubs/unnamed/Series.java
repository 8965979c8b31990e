// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Gives the pair of points around a position.
 */
public interface Series {
    TypedPair resolvePoints(long position);
}
