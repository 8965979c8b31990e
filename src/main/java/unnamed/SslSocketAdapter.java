package unnamed;

import javax.net.ssl.SSLSocket;

/** Drives the TLS sockets of one provider. */
public interface SslSocketAdapter {
    boolean matchesSocket(SSLSocket socket);
}
