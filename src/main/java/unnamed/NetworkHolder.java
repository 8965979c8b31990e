package unnamed;

/** Holds the bandwidth estimate's state for a NetworkWatcher. */
public final class NetworkHolder {
    public final NetworkState state;

    public NetworkHolder(NetworkState state) {
        this.state = state;
    }
}
