// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.Pair;

import java.io.IOException;

/** Tells each listener that a load failed. */
public final class ErrorCallback implements Runnable {
    public final ForwardingEventListener owner;
    public final Pair pair;
    public final LoadData loadData;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    public ErrorCallback(ForwardingEventListener owner, Pair pair, LoadData loadData, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.owner = owner;
        this.pair = pair;
        this.loadData = loadData;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        for (Object item : this.owner.dispatcher.listeners) {
            ((MediaEventListener) item).onLoadError((Integer) this.pair.first, (MediaPeriodId) this.pair.second, this.loadData, this.mediaLoadData, this.error, this.wasCanceled);
        }
    }
}
