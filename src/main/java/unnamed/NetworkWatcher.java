package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Watches the network type for a bandwidth estimate: stateRef holds the estimate's state while it
 * is alive, signalSource gives the current type (DeferredTask kind 9 runs on each change).
 */
public final class NetworkWatcher {
    public final AtomicReference stateRef;
    public final NetworkTypeMonitor signalSource;

    public NetworkWatcher(NetworkHolder holder, NetworkTypeMonitor signalSource) {
        this.stateRef = new AtomicReference(holder);
        this.signalSource = signalSource;
    }
}
