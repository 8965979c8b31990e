// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** An AVI stream format ("strf"): the track's format. */
public final class AviStreamFormatChunk implements Timeline {
    public final TrackFormat format;

    public AviStreamFormatChunk(TrackFormat format) {
        this.format = format;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
