// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads protocol-buffer wire values (tags, varints, fixed-width numbers, raw bytes) from a stream.
 */
public class CodedInput extends BaseResult {
    public final InputStream input;
    public int lastTag;
    public Object reader;
    public Object context;

    public CodedInput(InputStream input) {
        this.input = input;
    }

    public static CodedInput newInstance(InputStream input, int bufferSize) {
        return new CodedInput(new BufferedInputStream(input, bufferSize));
    }

    /**
     * The next field's tag, or 0 at the end of the input.
     */
    public final int readTag() throws IOException {
        input.mark(1);
        if (input.read() < 0) {
            lastTag = 0;
            return 0;
        }
        input.reset();
        lastTag = (int) readVarint64();
        if ((lastTag >>> 3) == 0) {
            throw new InvalidProtocolBuffer2("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public final void checkLastTagWas(int value) throws InvalidProtocolBuffer2 {
        if (lastTag != value) {
            throw new InvalidProtocolBuffer2("Protocol message end-group tag did not match expected tag.");
        }
    }

    public final byte readRawByte() throws IOException {
        int b = input.read();
        if (b < 0) {
            throw new InvalidProtocolBuffer2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return (byte) b;
    }

    /**
     * Unlike protobuf's CodedInputStream, this stub tracks no size or push limit: it allocates the
     * claimed size up front and reads it one byte at a time. It fails only when the stream ends
     * early or the size is negative.
     */
    public final byte[] readRawBytes(int size) throws IOException {
        if (size < 0) {
            throw new InvalidProtocolBuffer2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = readRawByte();
        }
        return bytes;
    }

    @Override
    public final long readVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBuffer2("CodedInputStream encountered a malformed varint.");
    }

    @Override
    public final int readFixed32() throws IOException {
        return (readRawByte() & 0xFF) | (readRawByte() & 0xFF) << 8 | (readRawByte() & 0xFF) << 16 | (readRawByte() & 0xFF) << 24;
    }

    @Override
    public final long readFixed64() throws IOException {
        return (readFixed32() & 0xFFFFFFFFL) | ((long) readFixed32()) << 32;
    }
}
