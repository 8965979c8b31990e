// Stand-in for a renamed OkHttp/Okio internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.IOException;

/** Gives bytes into a buffer: read returns how many, or -1 at the end. */
public interface RawSource {
    long read(BufferedSource sink, long byteCount) throws IOException;

    Timeout timeout();

    void close() throws IOException;
}
