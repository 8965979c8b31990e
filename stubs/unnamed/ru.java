// Stand-in for a renamed OkHttp internal (the Conscrypt socket adapter) that ConscryptProviderFactory
// names: sets session tickets, host name and ALPN protocols through Conscrypt's public API.
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ru implements o52 {

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        return matchesSocket(socket) ? Conscrypt.getApplicationProtocol(socket) : null;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        if (matchesSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            Conscrypt.setHostname(socket, hostname);
            String[] names = new String[protocols.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(protocols.get(i));
            }
            Conscrypt.setApplicationProtocols(socket, names);
        }
    }
}
