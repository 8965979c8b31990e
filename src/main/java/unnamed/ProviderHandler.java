package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Recognises the sockets of one TLS provider and builds the adapter that drives them.
 */
public interface ProviderHandler {
    boolean matchesSocket(SSLSocket socket);

    SslSocketAdapter create(SSLSocket socket) throws NoSuchMethodException;
}
