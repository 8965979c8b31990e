// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.Pair;

/** Tells each listener that a load was canceled and will be retried. */
public final class LoadEventCallback implements Runnable {
    public final ForwardingEventListener owner;
    public final Pair pair;
    public final LoadData loadData;
    public final MediaLoadData mediaLoadData;
    public final int retryCount;

    public LoadEventCallback(ForwardingEventListener owner, Pair pair, LoadData loadData, MediaLoadData mediaLoadData, int retryCount) {
        this.owner = owner;
        this.pair = pair;
        this.loadData = loadData;
        this.mediaLoadData = mediaLoadData;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        for (Object item : this.owner.dispatcher.listeners) {
            ((MediaEventListener) item).onLoadCanceledWithRetry((Integer) this.pair.first, (MediaPeriodId) this.pair.second, this.loadData, this.mediaLoadData, this.retryCount);
        }
    }
}
