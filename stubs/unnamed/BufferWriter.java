// Stand-in for a renamed OkHttp/Okio internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** Buffers what is written and hands it to the output stream on flush. */
public class BufferWriter {
    public final BufferedSource buffer = new BufferedSource();
    public final OutputStream out;
    public final Timeout timeout;

    public BufferWriter(OutputStream out, Timeout timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    public Timeout timeout() {
        return this.timeout;
    }

    /** Writes the value as lower-case hexadecimal digits, 300 as "12c". */
    public BufferWriter writeHex(long value) {
        return writeUtf8(Long.toHexString(value));
    }

    public BufferWriter writeUtf8(String text) {
        this.buffer.writeByteArray(text.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Moves byteCount bytes from the front of source to this buffer. */
    public void write(long byteCount, BufferedSource source) {
        try {
            this.buffer.writeByteArray(source.readByteArray(byteCount));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void flush() {
        try {
            this.out.write(this.buffer.readByteArray(this.buffer.size()));
            this.out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
