/*
 * Cancels one stream of a connection: cancelRequest resets the stream at index through the
 * connection's writer with code 9, then removes it from the pushed-stream table. The two
 * constructors set different kind tags, but both branches take the same steps and return -1.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CancelTask extends NamedTask {
    /**
     * Set to 0 by the constructor taking a flag and to 1 by the other; it picks the switch branch
     * in cancelRequest.
     */
    public final byte kind;
    public final int index;
    public final Connection origin;
    public CancelTask(String name, Connection origin,int index, List list, boolean flag) {
        super(name, true);
        kind = (byte)0;

        this.origin = origin;
        this.index = index;

    }
    public CancelTask(String name, Connection origin,int index, List list) {
        super(name, true);
        kind = (byte)1;

        this.origin = origin;
        this.index = index;

    }
    @Override
    public final long cancelRequest() {
        switch (kind) {
            case 0:
                // Throws NullPointerException before any write if the connection has no observer.
                origin.observer.getClass();

                try {
                    // the writer may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    origin.writer.resetStream(index, 9);
                    // Locks the Connection itself, so the removal is serialized with other blocks
                    // synchronized on that object; an IOException from the reset skips the
                    // removal.
                    synchronized (origin) {
                        origin.pushedStreams.remove(index);
                    }
                } catch (java.io.IOException ignored) {}

                return -1L;
            default:
                origin.observer.getClass();

                try {
                    // the writer may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    origin.writer.resetStream(index, 9);
                    synchronized (origin) {
                        origin.pushedStreams.remove(index);
                    }
                } catch (java.io.IOException ignored) {}

                return -1L;
        }
    }


}
