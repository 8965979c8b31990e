/*
 * Supplies a ListenableFuture for callers to wait on or chain.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureProvider {
    ListenableFuture getFuture();
}
