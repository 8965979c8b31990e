// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Builds EntryOptions (a media item's clipping): start 0, end Long.MIN_VALUE (to the end). */
public final class OptionsBuilder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
}
