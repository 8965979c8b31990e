// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.nio.ByteBuffer;

/**
 * A decoder's input buffer: flags, the sample's data and time, and its place in the queue.
 */
public final class DecoderInputBuffer implements InputBuffer {
    public final int bufferReplacementMode;
    public int flags;
    public ByteBuffer data;
    public long timeUs;
    public long sequenceNumber;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public boolean isFlagSet(int flag) {
        return hasFlag(flag);
    }

    public void flip() {
        if (data != null) {
            data.flip();
        }
    }

    public void clear() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
    }

    public void reset() {
        clear();
        timeUs = 0;
        sequenceNumber = 0;
    }
}
