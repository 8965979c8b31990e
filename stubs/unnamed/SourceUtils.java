// Stand-in for a renamed OkHttp internal that FixedLengthSource names: reads a body to its end within
// a time limit, so the connection can be reused.
package unnamed;

import java.io.IOException;

public final class SourceUtils {

    /** True when the source was read to its end within timeoutMillis; false on timeout or an I/O failure. */
    public static boolean discard(AbstractBodySource source, int timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        SinkBuffer scratch = new SinkBuffer();
        try {
            while (source.read(8192L, scratch) != -1L) {
                scratch.reset();
                if (System.currentTimeMillis() > deadline) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
