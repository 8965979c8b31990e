/*
 * Owns a raw-deflate Inflater (no zlib header or checksum); close releases it through end.
 */
package unnamed;

import java.io.Closeable;
import java.util.zip.Inflater;

public final class Decompressor
implements Closeable {
    public final Inflater inflater = new Inflater(true);

    @Override
    public final void close() {
        this.inflater.end();
    }
}
