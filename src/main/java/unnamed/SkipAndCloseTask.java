package unnamed;

import java.io.IOException;

/**
 * Task that skips the given number of bytes of a stream's source and then resets that stream
 */
public final class SkipAndCloseTask extends NamedTask {
    public final Connection connection;
    public final int streamId;
    public final BufferedSource source;
    public final int bytesToSkip;

    public SkipAndCloseTask(String name, Connection connection, int streamId, BufferedSource source, int bytesToSkip, boolean directExecutor) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.bytesToSkip = bytesToSkip;
    }

    @Override
    public final long skipAndClose() {
        try {
            // Skipping first consumes this stream's bytes from the source before the stream is
            // reset.
            source.skip(bytesToSkip);
            // Sends a reset with code 9 and then drops the stream from the map, which is guarded
            // by the connection's lock. An IOException in either step leaves the stream in the
            // map.
            connection.writer.rstStream(streamId, 9);
            synchronized (this.connection) {
                connection.streams.remove(streamId);
            }
        } catch (IOException e) {
            // IOExceptions here are swallowed
        }
        // Always returns -1, including after an IOException.
        return -1L;
    }
}
