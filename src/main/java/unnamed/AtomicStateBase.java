package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A subscription whose state is an int: it can be cancelled, fused, drained by poll and cleared.
 */
public abstract class AtomicStateBase extends AtomicInteger implements Disposable {

    public abstract void cancel();

    public abstract int requestFusion();

    public abstract void clear();

    public abstract boolean isEmpty();

    public abstract Object poll();

    /** Disposing a subscription cancels it. */
    @Override
    public final void dispose() {
        cancel();
    }
}
