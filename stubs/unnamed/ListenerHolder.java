// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners a media source's events go to, the handler they are called on, and the playback session. */
public final class ListenerHolder {
    public final Handler handler;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public Session session;

    public ListenerHolder(Handler handler) {
        this.handler = handler;
    }

    /** The playback session whose thread handler takes the session's messages. */
    public static final class Session {
        public final PositionHandler handler;

        public Session(PositionHandler handler) {
            this.handler = handler;
        }
    }
}
