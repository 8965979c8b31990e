// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The address a connection route leads to: host and port. */
public final class RouteAddress {
    public final String host;
    public final int port;

    public RouteAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RouteAddress)) {
            return false;
        }
        RouteAddress other = (RouteAddress) obj;
        return other.port == this.port && ListUtils.areEqual(other.host, this.host);
    }

    @Override
    public int hashCode() {
        return (this.host == null ? 0 : this.host.hashCode()) * 31 + this.port;
    }
}
