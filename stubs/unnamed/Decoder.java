// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A decoder fed through input buffers it hands out, giving decoded output buffers back.
 */
public interface Decoder {
    void setStartTimeUs(long startTimeUs);

    void setReadPositionUs(long positionUs);

    Object dequeueInputBuffer();

    void queueInputBuffer(InputBuffer inputBuffer);

    Object dequeueOutputBuffer();

    void flush();

    void onReset();
}
