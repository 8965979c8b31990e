// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A caller suspended until a deferred completes. Suspending needs the coroutine machinery, which
 * is not rebuilt here.
 */
public final class SuspendWaiter {
    public final Continuation delegate;
    public final AbstractDeferred job;
    public DisposeOnCancel cancelHandle;

    public SuspendWaiter(Continuation delegate, AbstractDeferred job) {
        this.delegate = delegate;
        this.job = job;
    }

    /** Links the waiter to its caller's job; the callers here have none. */
    public final void initCancellability() {
    }

    /** Keeps what to dispose if the waiter is cancelled. */
    public final void disposeOnCancellation(DisposeOnCancel handle) {
        this.cancelHandle = handle;
    }

    public final Object getResult() {
        throw new UnsupportedOperationException("suspending is not supported");
    }
}
