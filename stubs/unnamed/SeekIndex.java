// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Maps a time in a stream to the points a seek can start from.
 */
public interface SeekIndex {
    boolean isSeekable();

    TypedPair getSeekPoints(long timeUs);

    long getDurationUs();
}
