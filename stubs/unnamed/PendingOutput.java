// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.IOException;

/** A track output that reads and drops everything it is given. */
public class PendingOutput implements TrackOutput {
    public final byte[] scratch = new byte[4096];

    @Override
    public void setFormat(FormatInfo format) {
    }

    @Override
    public void sampleData(ByteArrayBuffer data, int length, int mode) {
        data.skipBytes(length);
    }

    @Override
    public int readFrom(StreamReader input, int length, boolean allowEndOfInput) {
        try {
            return input.read(this.scratch, 0, Math.min(this.scratch.length, length));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int readFromStream(StreamReader input, int length, boolean allowEndOfInput) {
        return readFrom(input, length, allowEndOfInput);
    }

    @Override
    public void writeBytes(int length, ByteArrayBuffer data) {
        data.skipBytes(length);
    }

    @Override
    public void setSampleOffset(long offset) {
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, ByteArrayKey cryptoData) {
    }
}
