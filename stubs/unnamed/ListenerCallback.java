// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.Pair;

/** Tells each listener that a DRM session was acquired (kind 0) or released (kind 1). */
public final class ListenerCallback implements Runnable {
    public final ForwardingEventListener owner;
    public final Pair pair;
    public final byte kind;

    public ListenerCallback(ForwardingEventListener owner, Pair pair, byte kind) {
        this.owner = owner;
        this.pair = pair;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int windowIndex = (Integer) this.pair.first;
        MediaPeriodId periodId = (MediaPeriodId) this.pair.second;
        for (Object item : this.owner.dispatcher.listeners) {
            MediaEventListener listener = (MediaEventListener) item;
            if (this.kind == 0) {
                listener.onDrmSessionAcquired(windowIndex, periodId);
            } else {
                listener.onDrmSessionReleased(windowIndex, periodId);
            }
        }
    }
}
