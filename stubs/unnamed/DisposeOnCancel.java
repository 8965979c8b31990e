// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/** Disposes a completion handle when the waiter holding it is cancelled. */
public final class DisposeOnCancel {
    public final Schedulable handle;

    public DisposeOnCancel(Schedulable handle) {
        this.handle = handle;
    }

    public final void dispose() {
        this.handle.remove();
    }
}
