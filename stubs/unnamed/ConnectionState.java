// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

/** A provider's connection: closer tells whether it was closed; reconnect opens it again. */
public final class ConnectionState {
    /** Marks a spec whose state has been resolved. */
    public static final Object UNSET = new Object();
    public static final ProviderRegistry REGISTRY = new ProviderRegistry();
    public final Closer closer = new Closer();
    public int reconnects;

    /** Whether the connection was closed for good. */
    public static final class Closer {
        public volatile boolean closed;

        public final boolean isClosed() {
            return this.closed;
        }

        public final void close() {
            this.closed = true;
        }
    }

    public final synchronized void reconnect() {
        this.reconnects++;
    }
}
