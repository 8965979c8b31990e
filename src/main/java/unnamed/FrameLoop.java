/*
 * Runs a FrameReader for a Connection and reports how it ended. The first call to the reader's a
 * method passes true and must return true. Later calls pass false until one returns false, and
 * Closer.d receives the reader on every exit.
 */
package unnamed;

import java.io.IOException;

public final class FrameLoop implements ValueProvider3 {
    public final Connection connection;
    public final FrameReader reader;

    public FrameLoop(Connection c, FrameReader r) {
        this.connection = c;
        this.reader = r;
    }

    @Override
    public final Object provideValue() {
        Connection c = this.connection;
        FrameReader r = this.reader;

        int stat;

        try {
            boolean ok = r.a(true, this);
            if (!ok) {
                throw new IOException("Required SETTINGS preface not received");
            }
            while (true) {
                boolean more = r.a(false, this);
                if (!more) break;
            }
            stat = 1;
        } catch (IOException ex) {
            c.a(2, 2, ex);
            Closer.d(r);
            return Done.a;
        } catch (Throwable t) {
            // Non-I/O failures still report to the connection before being rethrown to the caller.
            c.a(3, 3, null);
            Closer.d(r);
            throw t;
        }

        c.a(stat, 9, null);
        Closer.d(r);
        return Done.a;
    }
}
