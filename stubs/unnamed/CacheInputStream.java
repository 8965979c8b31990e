// Stand-in for a renamed Volley internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a cache file and counts the bytes read, so the body size can be worked out. */
public class CacheInputStream extends FilterInputStream {
    public final long length;
    public long bytesRead;

    public CacheInputStream(InputStream in, long length) {
        super(in);
        this.length = length;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b != -1) {
            this.bytesRead++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int n = super.read(buffer, offset, count);
        if (n != -1) {
            this.bytesRead += n;
        }
        return n;
    }

    public long bytesRemaining() {
        return this.length - this.bytesRead;
    }
}
