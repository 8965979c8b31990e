/*
 * Declares a playback session: opening a sink, creating packet sources, buffer and position
 * queries, state, and start, pause and cancel control.
 */
package unnamed;

public interface PlaybackSession2 {

    StreamSink open(SessionListener listener, long id);

    StreamSource createSource(Packet packet);

    void start();

    void cancel();

    PacketBuffer getBuffer(boolean willOpen);

    long getPosition(Packet packet);

    SessionState getState();

    void pause();

    void setListener(SessionListener listener);
}
