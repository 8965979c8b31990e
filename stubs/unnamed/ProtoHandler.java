// Stand-in for a renamed OkHttp internal (a deferred socket adapter's factory) that
// ConscryptProviderFactory names.
package unnamed;

import javax.net.ssl.SSLSocket;

public interface ProtoHandler {
    boolean isSupported(SSLSocket socket);

    o52 createAdapter(SSLSocket socket);
}
