// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.Pair;

/** Tells each listener a count event; kind 2 is the number of DRM sessions released. */
public final class ClickRunnable implements Runnable {
    public final byte kind;
    public final int count;
    public final ForwardingEventListener owner;
    public final Pair pair;

    public ClickRunnable(byte kind, int count, ForwardingEventListener owner, Pair pair) {
        this.kind = kind;
        this.count = count;
        this.owner = owner;
        this.pair = pair;
    }

    @Override
    public final void run() {
        for (Object item : this.owner.dispatcher.listeners) {
            ((MediaEventListener) item).onDrmSessionReleasedCount((Integer) this.pair.first, (MediaPeriodId) this.pair.second, this.count);
        }
    }
}
