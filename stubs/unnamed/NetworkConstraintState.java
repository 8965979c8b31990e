// Stand-in for a renamed WorkManager internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The network state constraints are checked against.
 */
public final class NetworkConstraintState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkConstraintState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }
}
