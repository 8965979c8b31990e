/*
 * Collects the bytes of one frame whose id matches this buffer's id, placed after a three-byte
 * header. matchId starts a frame only on a matching id and sets size to 3. append copies bytes in
 * while writing, discardTail trims the given count from the end and marks the data readable, and
 * reset drops both flags. append and discardTail do nothing while no frame is being written.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public final class FrameBuffer {
    public final short id;
    public byte[] data;
    public int size;
    public boolean writing;
    public boolean readable;

    public FrameBuffer(int id) {
        this.id = (short) id;
        // Initial capacity is 131 bytes; append grows the array when a frame needs more.
        this.data = new byte[131];
        // The first three bytes form a fixed header; its last byte is 1
        this.data[2] = 1;
    }

    public final void matchId(int id) {
        boolean notWriting = this.writing ^ true;
        // matchId must not be called while a frame is in progress, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(notWriting);
        boolean matched = id == this.id;
        this.writing = matched;
        if (matched) {
            this.size = 3;
            this.readable = false;
        }
    }

    public final boolean discardTail(int count) {
        if (!this.writing) return false;
        // size includes the header, so a frame with size 20 and count 2 leaves size 18.
        this.size -= count;
        this.writing = false;
        this.readable = true;
        return true;
    }

    public final void reset() {
        this.writing = false;
        this.readable = false;
    }

    public final void append(byte[] data, int start, int end) {
        if (!this.writing) return;
        int bytesToAppend = end - start;
        byte[] buffer = this.data;
        int newSize = this.size + bytesToAppend;

        byte[] resizedBuffer = buffer;
        if (buffer.length < newSize) {
            // Growth doubles the needed size: size 130 plus 10 bytes needs 140, more than 131, so
            // the array is copied to length 280.
            resizedBuffer = Arrays.copyOf(resizedBuffer, 2 * newSize);
            this.data = resizedBuffer;
        }

        System.arraycopy(data, start, resizedBuffer, this.size, bytesToAppend);
        this.size += bytesToAppend;
    }
}
