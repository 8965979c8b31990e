// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/** A player: its current int setting, the worker that applies it on the playback thread, and its listeners. */
public final class PlayerCore extends MediaPlayer2 {
    public int currentValue;
    public final Worker worker;
    public final Listeners listenerSet = new Listeners();

    public PlayerCore(Looper applicationLooper, PositionHandler playbackHandler) {
        super(applicationLooper);
        this.worker = new Worker(playbackHandler);
    }

    /** The playback thread side of the player. */
    public static final class Worker {
        public final PositionHandler handler;

        public Worker(PositionHandler handler) {
            this.handler = handler;
        }
    }

    /** The player's listeners; an event is run once per listener. */
    public static final class Listeners {
        public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

        public final void sendEvent(int eventFlag, ResultCallback3 event) {
            for (Object listener : this.listeners) {
                event.onResult(listener);
            }
        }
    }
}
