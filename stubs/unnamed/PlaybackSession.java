// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.SparseArray;

/**
 * A player's analytics session: makes an event's time and place from the timeline it knows and sends
 * the event to its listeners, keeping the last time each kind of event was sent.
 */
public final class PlaybackSession {
    public Timeline2 timeline = Timeline2.EMPTY;
    public int windowIndex;
    public final PeriodQueue periodQueue = new PeriodQueue();
    public final EventDispatcher.ListenerList listeners = new EventDispatcher.ListenerList();
    public final SparseArray eventTimes = new SparseArray();

    /** The periods being played and read. */
    public static final class PeriodQueue {
        public MediaPeriodId playingPeriod;
        public MediaPeriodId readingPeriod;
    }

    public final ChunkTarget createEventTime(MediaPeriodId mediaPeriodId) {
        return new ChunkTarget(this.timeline, this.windowIndex, mediaPeriodId);
    }

    public final void sendEvent(ChunkTarget eventTime, int eventFlag, Object event) {
        this.eventTimes.put(eventFlag, eventTime);
        this.listeners.sendEvent(eventFlag, event);
    }
}
