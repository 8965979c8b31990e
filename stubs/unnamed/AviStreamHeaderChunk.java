// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** An AVI stream header ("strh"): the stream type and its timing and size values. */
public final class AviStreamHeaderChunk implements Timeline {
    public final int streamType;
    public final int scale;
    public final int rate;
    public final int length;
    public final int suggestedBufferSize;
    public final int sampleSize;

    public AviStreamHeaderChunk(int streamType, int scale, int rate, int length, int suggestedBufferSize, int sampleSize) {
        this.streamType = streamType;
        this.scale = scale;
        this.rate = rate;
        this.length = length;
        this.suggestedBufferSize = suggestedBufferSize;
        this.sampleSize = sampleSize;
    }

    @Override
    public final int getType() {
        return 1752331379;
    }

    /** 1 for audio ("auds"), 2 for video ("vids"), 3 for text ("txts"), -1 otherwise. */
    public final int getTrackType() {
        switch (this.streamType) {
            case 1935963489:
                return 1;
            case 1935960438:
                return 2;
            case 1937012852:
                return 3;
            default:
                return -1;
        }
    }
}
