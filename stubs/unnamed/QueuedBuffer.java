// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A decoded buffer waiting for its release decision: its renderer, codec and buffer index. */
public final class QueuedBuffer {
    public final VideoRenderer renderer;
    public final CodecAdapter codec;
    public final int index;

    public QueuedBuffer(VideoRenderer renderer, CodecAdapter codec, int index) {
        this.renderer = renderer;
        this.codec = codec;
        this.index = index;
    }
}
