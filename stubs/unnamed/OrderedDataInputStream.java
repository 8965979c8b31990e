// Stand-in for a renamed internal (a byte-ordered data input stream) that the decompiled copies name; only the members they call.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream and counts the bytes read so far in position.
 */
public class OrderedDataInputStream extends InputStream {
    public final InputStream stream;
    public int position;

    public OrderedDataInputStream(InputStream stream) {
        this.stream = stream;
    }

    public OrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    @Override
    public int read() throws IOException {
        int b = stream.read();
        if (b >= 0) {
            position++;
        }
        return b;
    }

    /**
     * Skips exactly count bytes; EOFException when the stream ends first.
     */
    public final void skipFully(int count) throws IOException {
        int left = count;
        while (left > 0) {
            long skipped = stream.skip(left);
            if (skipped <= 0) {
                if (stream.read() < 0) {
                    throw new EOFException("Couldn't skip " + count + " bytes");
                }
                skipped = 1;
            }
            left -= (int) skipped;
            position += (int) skipped;
        }
    }
}
