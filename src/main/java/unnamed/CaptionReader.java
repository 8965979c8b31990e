package unnamed;

/**
 * Reads caption data embedded in a stream and hands it to one output per caption track.
 */
public final class CaptionReader {
    public final TrackOutput[] outputs;

    public CaptionReader(int trackCount) {
        this.outputs = new TrackOutput[trackCount];
    }
}
