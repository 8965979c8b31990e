// Stand-in for a renamed Firebase encoders internal that ProtobufEncoder names: an output stream that
// only counts the bytes written to it.
package unnamed;

import java.io.OutputStream;

public final class LengthCountingOutputStream extends OutputStream {
    public long length;

    @Override
    public final void write(int b) {
        this.length++;
    }

    @Override
    public final void write(byte[] bytes) {
        this.length += bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int offset, int count) {
        if (offset < 0 || count < 0 || offset + count > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        this.length += count;
    }
}
