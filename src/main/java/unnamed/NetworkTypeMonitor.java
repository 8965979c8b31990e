package unnamed;

/**
 * The current network type (0 unknown, 1 offline, 2 wifi, 3-5 and 9-10 cellular generations, 6
 * other cellular, 7 ethernet, 8 other), updated from connectivity broadcasts (DispatchTask
 * kinds 13 and 14).
 */
public final class NetworkTypeMonitor {
    public int networkType;

    public final synchronized int getType() {
        return networkType;
    }

    public final synchronized void updateNetworkType(int type) {
        this.networkType = type;
    }
}
