// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The video renderer that renders a decoded buffer and counts dropped ones. */
public interface VideoRenderer {
    void renderBuffer(CodecAdapter codec, int index, long releaseTimeNs);

    void updateDropCounters(int droppedInputBufferCount, int droppedDecoderBufferCount);
}
