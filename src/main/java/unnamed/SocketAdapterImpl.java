package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * An adapter for the sockets whose class is socketClass or one of its subclasses.
 */
public final class SocketAdapterImpl implements SslSocketAdapter {
    public final Class socketClass;

    public SocketAdapterImpl(Class socketClass) {
        this.socketClass = socketClass;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return socketClass.isInstance(socket);
    }
}
