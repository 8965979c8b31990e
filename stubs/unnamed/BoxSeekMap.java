// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** An extractor output for a stream that starts at an offset of the file: tracks and seek map pass through. */
public final class BoxSeekMap implements ExtractorOutput {
    public final long startOffset;
    public final ExtractorOutput output;

    public BoxSeekMap(long startOffset, ExtractorOutput output) {
        this.startOffset = startOffset;
        this.output = output;
    }

    @Override
    public TrackOutput track(int id, int type) {
        return this.output.track(id, type);
    }

    @Override
    public void endTracks() {
        this.output.endTracks();
    }

    @Override
    public void seekMap(UnseekableSeekMap seekMap) {
        this.output.seekMap(seekMap);
    }
}
