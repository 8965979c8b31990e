// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/** Hands a player's events on: player holds its state, its listeners and its analytics session. */
public final class EventDispatcher {
    public final PlayerState player;

    public EventDispatcher(PlayerState player) {
        this.player = player;
    }

    /** An event sent to every listener of a list. */
    public interface Event {
        void invoke(Object listener);
    }

    /** Listeners that events are sent to, in the order added. */
    public static final class ListenerList {
        public final ArrayList listeners = new ArrayList();

        public final void add(Object listener) {
            this.listeners.add(listener);
        }

        public final void sendEvent(int eventFlag, Object event) {
            if (!(event instanceof Event)) {
                return;
            }
            for (Object listener : new ArrayList(this.listeners)) {
                ((Event) event).invoke(listener);
            }
        }
    }

    /** What the player keeps that its events touch. */
    public static final class PlayerState {
        public ScaledSize videoSize = ScaledSize.DEFAULT;
        public final ListenerList listeners = new ListenerList();
        public final PlaybackSession analytics = new PlaybackSession();
        public final CopyOnWriteArraySet registeredListeners = new CopyOnWriteArraySet();
    }
}
