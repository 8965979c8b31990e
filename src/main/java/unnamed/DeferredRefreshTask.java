/*
 * Runnable that clears a shared pending flag and then asks the owner's listener to refresh with
 * the stored forced and immediate flags.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredRefreshTask implements Runnable {
    public final AtomicBoolean pending;
    public final boolean forced;
    public final boolean immediate;
    public final RefreshOwner owner;

    public DeferredRefreshTask(RefreshOwner owner, AtomicBoolean pending, boolean forced, boolean immediate) {
        this.owner = owner;
        this.pending = pending;
        this.forced = forced;
        this.immediate = immediate;
    }

    @Override
    public final void run() {
        // Cleared before refreshing, so the flag already reads false while refresh runs.
        this.pending.set(false);
        ((ActionModeListener)this.owner.listener).refresh(this.forced, this.immediate);
    }
}
