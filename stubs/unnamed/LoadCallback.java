// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.Pair;

/** Tells each listener that a load started (kind 0) or completed (kind 1). */
public final class LoadCallback implements Runnable {
    public final ForwardingEventListener owner;
    public final Pair pair;
    public final LoadData loadData;
    public final MediaLoadData mediaLoadData;
    public final byte kind;

    public LoadCallback(ForwardingEventListener owner, Pair pair, LoadData loadData, MediaLoadData mediaLoadData, byte kind) {
        this.owner = owner;
        this.pair = pair;
        this.loadData = loadData;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int windowIndex = (Integer) this.pair.first;
        MediaPeriodId periodId = (MediaPeriodId) this.pair.second;
        for (Object item : this.owner.dispatcher.listeners) {
            MediaEventListener listener = (MediaEventListener) item;
            if (this.kind == 0) {
                listener.onLoadStarted(windowIndex, periodId, this.loadData, this.mediaLoadData);
            } else {
                listener.onLoadCompleted(windowIndex, periodId, this.loadData, this.mediaLoadData);
            }
        }
    }
}
