/*
 * Claims an SSLSocket only when pu.d is set and Conscrypt owns the socket; createAdapter returns a
 * fresh ru on every call.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptProviderFactory implements ProtoHandler {

    @Override
    public final boolean isSupported(SSLSocket sSLSocket) {
        return pu.d && Conscrypt.isConscrypt(sSLSocket);
    }

    @Override
    public final o52 createAdapter(SSLSocket sSLSocket) {
        return new ru();
    }
}
