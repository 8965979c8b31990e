// Stand-in for a renamed OkHttp internal (a TLS socket adapter) that ConscryptProviderFactory names:
// configures TLS extensions (host name, ALPN protocols) on a socket it matches.
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface o52 {
    boolean matchesSocket(SSLSocket socket);

    String getSelectedProtocol(SSLSocket socket);

    void configureTlsExtensions(SSLSocket socket, String hostname, List protocols);
}
