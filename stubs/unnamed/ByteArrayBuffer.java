// Stand-in for a renamed ExoPlayer internal (a parsable byte array) that the decompiled copies name; only the members they call.
package unnamed;

import java.nio.charset.Charset;

/**
 * A byte array read from a position up to a limit, big-endian unless the method says little-endian.
 */
public class ByteArrayBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public ByteArrayBuffer() {
        this.data = new byte[0];
    }

    public ByteArrayBuffer(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public ByteArrayBuffer(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public final void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Makes room for at least size bytes and starts over at position 0 with that limit. */
    public final void reserve(int size) {
        if (this.data.length < size) {
            this.data = new byte[size];
        }
        this.position = 0;
        this.limit = size;
    }

    /** Takes the given bytes as the whole content, read from position 0. */
    public final void writeBytes(byte[] bytes, int length) {
        reset(bytes, length);
    }

    /** Takes the given bytes as the whole content, read from position 0. */
    public final void append(byte[] bytes, int length) {
        reset(bytes, length);
    }

    public final int bytesRemaining() {
        return this.limit - this.position;
    }

    public final int bytesLeft() {
        return this.limit - this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final void skipBytes(int count) {
        this.position += count;
    }

    public final void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(this.data, this.position, buffer, offset, length);
        this.position += length;
    }

    public final int readUnsignedByte() {
        return this.data[this.position++] & 255;
    }

    public final int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** The unsigned 16-bit value at the position; the header signature the sniffers compare. */
    public final int readUnsigned() {
        return readUnsignedShort();
    }

    public final int readLittleEndianUnsignedShort() {
        return readUnsignedByte() | (readUnsignedByte() << 8);
    }

    public final int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public final int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public final long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    public final int readLittleEndianInt() {
        return readUnsignedByte() | (readUnsignedByte() << 8) | (readUnsignedByte() << 16) | (readUnsignedByte() << 24);
    }

    public final long readLong() {
        return (readUnsignedInt() << 32) | readUnsignedInt();
    }

    /** Four bytes of seven bits each, as ID3 headers store sizes. */
    public final int readSynchSafeInt() {
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }

    public final String readString(int length, Charset charset) {
        String text = new String(this.data, this.position, length, charset);
        this.position += length;
        return text;
    }
}
