/*
 * Gates two kinds of HeartbeatCallable work on ListUtils.isReady(context), running them on the
 * shared executor. syncAll returns a Command: UiUtils.immediate("") when the context is not ready,
 * otherwise the result of submitting a kind-0 callable. scheduleSync discards its result and
 * submits a kind-1 callable only when the pending set is non-empty and the context is ready.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ConnectivityAwareSyncer implements SyncSource, SyncController {
    public final PlatformInfo config;
    public final Context context;
    public final LazyValue store;
    public final Set pending;
    public final Executor executor;

    public ConnectivityAwareSyncer(Context context, String str, Set set, PlatformInfo platformInfo, Executor executor) {
        this.store = new LazyValue(new ContextProvider(context, str, (byte) 1));
        this.pending = set;
        this.executor = executor;
        this.config = platformInfo;
        this.context = context;
    }

    public final Command syncAll() {
        if (!ListUtils.isReady(this.context)) {
            return UiUtils.immediate("");
        }
        HeartbeatCallable heartbeatCallable = new HeartbeatCallable(this, (byte) 0);
        return UiUtils.submit(heartbeatCallable, this.executor);
    }

    public final void scheduleSync() {
        // An empty pending set ends the call before the readiness check, so isReady is consulted
        // only when there is work to schedule.
        if (this.pending.size() <= 0) {
            UiUtils.immediate(null);
        } else if (!ListUtils.isReady(this.context)) {
            UiUtils.immediate(null);
        } else {
            HeartbeatCallable heartbeatCallable = new HeartbeatCallable(this, (byte) 1);
            UiUtils.submit(heartbeatCallable, this.executor);
        }
    }
}
