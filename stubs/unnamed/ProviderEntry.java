// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

/** One resolved provider: its connection state. */
public final class ProviderEntry {
    public final ConnectionState state;

    public ProviderEntry(ConnectionState state) {
        this.state = state;
    }
}
