// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The seek map of a single-sample stream: unseekable, duration unknown. */
public final class ChunkHandler extends UnseekableSeekMap {
    public ChunkHandler() {
        super(-9223372036854775807L);
    }
}
