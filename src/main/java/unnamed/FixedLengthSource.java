/*
 * Reads a body of known length, never asking for more than the remaining count or 8192 bytes per
 * read, and calls finishBody when the count reaches zero. A premature end of stream marks the
 * connection's link broken and throws ProtocolException. Closing with bytes left first tries
 * SourceUtils.discard with 100, and marks the link broken if that fails.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends AbstractBodySource {
    public final StreamCodec connection;
    public long bytesRemaining;

    public FixedLengthSource(StreamCodec connection, long bytesRemaining) { super(connection); this.connection = connection;
        this.bytesRemaining = bytesRemaining;
        // A zero-length body is finished at once, and read then returns -1 straight away.
        if (bytesRemaining == 0L)  finishBody();
    }

    @Override public final void close() {
        // The discard runs only when bytes are still unread; otherwise close just sets the flag.
        if (closed) return; if (bytesRemaining != 0L) {
        boolean discarded = false;
        try {
            discarded = SourceUtils.discard(this, 100);
        } catch (Exception e) {
            // only an I/O failure counts as a failed discard
            if (!(e instanceof IOException)) throw e;
        }
        if (!discarded) {
            connection.link.markBroken();
            finishBody();
        }
    }

        closed = true;
    }

    @Override public final long read(long byteCount, SinkBuffer sink) throws IOException {
        // Reading after close goes to Checks.throwIllegalState; the return after it is reached
        // only if that call returns.
        if (closed) { Checks.throwIllegalState("closed"); return 0L; } if (bytesRemaining == 0L) return -1L;

        // With 10000 bytes remaining, the first read asks for 8192, then the next asks for the
        // remaining 1808.
        final long read = super.read(Math.min(bytesRemaining, 8192L), sink); final long bytesRead = read;
        if (read == -1L){
            connection.link.markBroken();

            // The body is finished before the exception is thrown, so the end of the body is still
            // recorded on this path.
            final ProtocolException e = new ProtocolException("unexpected end of stream"); finishBody(); throw e;
        }

        bytesRemaining -= bytesRead;
        if (bytesRemaining != 0L) return bytesRead;

        finishBody(); return bytesRead;
    }
}
