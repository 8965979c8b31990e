// Stand-in for a renamed OkHttp internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * How a platform negotiates the application protocol of a TLS socket. By default it offers nothing
 * and reports no protocol.
 */
public abstract class TlsPlatform {
    public void configureProtocols(SSLSocket socket, String host, List protocols) {
    }

    public String getSelectedProtocol(SSLSocket socket) {
        return null;
    }
}
