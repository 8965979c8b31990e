// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A media item's clipping: where playback of it starts and ends. */
public final class EntryOptions {
    public final long startPositionMs;
    public final long endPositionMs;

    public EntryOptions(OptionsBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
    }
}
