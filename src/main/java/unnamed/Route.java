/*
 * Represents a connection route as an immutable value. Equality and hashing combine the address,
 * proxy and socket address, while toString shows only the socket address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route
{
    public final RouteAddress address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(RouteAddress address, Proxy proxy, InetSocketAddress inetSocketAddress)
    {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = inetSocketAddress;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj instanceof Route)
        {
            final Route route;
            // Address and proxy are compared with equals directly and must be non-null; the socket
            // address goes through ListUtils.areEqual.
            return (route = (Route) obj).address.equals(this.address) && route.proxy.equals(this.proxy) && ListUtils.areEqual(
                    route.socketAddress, this.socketAddress);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Unrolls the usual 17-seeded, 31-multiplied chain, since 527 = 17 * 31: ((527 + address)
        // * 31 + proxy) * 31 + socket.
        return this.socketAddress.hashCode() + (this.proxy.hashCode() + (this.address.hashCode() + 527) * 31) * 31;
    }

    @Override
    public final String toString()
    {
        return "Route{" + this.socketAddress + "}";
    }
}
