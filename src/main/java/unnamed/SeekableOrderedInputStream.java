/*
 * Adds seeking in both directions to an ordered data stream. It marks the start of the stream and
 * resets to it whenever the target lies behind the current position.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableOrderedInputStream extends OrderedDataInputStream {
    public SeekableOrderedInputStream(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            CollectionFactory.throwIllegalArgument("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        this.stream.mark(Integer.MAX_VALUE);
    }

    public SeekableOrderedInputStream(final byte[] array) {
        super(array);
        this.stream.mark(Integer.MAX_VALUE);
    }

    public final void seek(long n) throws IOException {
        final int d = this.position;
        // Seeking back rewinds to the start and skips n bytes: from position 10, seek(4) skips 4,
        // while seek(25) skips only 15.
        if (d > n) {
            this.position = 0;
            this.stream.reset();
        }
        else {
            n -= d;
        }
        this.skipFully((int) n);
    }
}
