// Stand-in for a renamed WorkManager/Guava internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the future of a release still in progress. */
public final class ReleaseContext {
    public final AtomicReference pendingFuture = new AtomicReference();
}
