// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Where an extractor declares its tracks and its seek map. */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(UnseekableSeekMap seekMap);

    default void setSeekMap(UnseekableSeekMap seekMap) {
        seekMap(seekMap);
    }
}
