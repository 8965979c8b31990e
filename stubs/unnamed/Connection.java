// Stand-in for a renamed OkHttp internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * An HTTP/2 connection: its open streams by id, the pushed streams still wanted, the observer of
 * pushes and the writer its frames go out through.
 */
public class Connection {
    public final Object observer;
    public final FrameWriter writer;
    public final Map streams = new LinkedHashMap();
    public final Set pushedStreams = new LinkedHashSet();
    public boolean closed;

    public Connection(Object observer, OutputStream out) {
        this.observer = observer;
        this.writer = new FrameWriter(out);
    }

    /**
     * Closes the connection with a connection error code and a stream error code; cause is the
     * failure that ended it, or null. Every stream is dropped.
     */
    public void a(int connectionCode, int streamCode, IOException cause) {
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            this.streams.clear();
            this.pushedStreams.clear();
        }
        try {
            this.writer.out.close();
        } catch (IOException ignored) {
            // Already failing: nothing more to report.
        }
    }

    /** Writes HTTP/2 frames. */
    public static final class FrameWriter {
        public final DataOutputStream out;

        public FrameWriter(OutputStream out) {
            this.out = new DataOutputStream(out);
        }

        /** Sends RST_STREAM (type 3): a 4-byte payload holding the error code. */
        public synchronized void resetStream(int streamId, int errorCode) throws IOException {
            this.out.writeByte(0);
            this.out.writeShort(4);
            this.out.writeByte(3);
            this.out.writeByte(0);
            this.out.writeInt(streamId & 0x7fffffff);
            this.out.writeInt(errorCode);
            this.out.flush();
        }

        public void rstStream(int streamId, int errorCode) throws IOException {
            resetStream(streamId, errorCode);
        }
    }
}
