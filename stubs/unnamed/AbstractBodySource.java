// Stand-in for a renamed OkHttp internal (the base of an HTTP/1 body source) that FixedLengthSource
// names: reads the codec's input into a SinkBuffer; finishBody marks the body done.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class AbstractBodySource implements Closeable {
    public final StreamCodec codec;
    public boolean closed;

    public AbstractBodySource(StreamCodec codec) {
        this.codec = codec;
    }

    /** Reads up to byteCount bytes into the sink; -1 at the end of the input. */
    public long read(long byteCount, SinkBuffer sink) throws IOException {
        byte[] buffer = new byte[(int) Math.min(byteCount, 8192L)];
        int read;
        try {
            read = this.codec.input.read(buffer);
        } catch (IOException e) {
            this.codec.link.markBroken();
            finishBody();
            throw e;
        }
        if (read == -1) {
            return -1L;
        }
        sink.write(buffer, 0, read);
        return read;
    }

    public final void finishBody() {
        this.codec.finished = true;
    }

    @Override
    public abstract void close();
}
