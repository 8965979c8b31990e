/*
 * Offers HTTP protocol ids to a TLS peer through ALPN on an SSLSocket and reads back the one the
 * handshake chose, using the standard SSLParameters API. The static block sets supportsAlpn once,
 * when the class loads. It uses the Java specification version if that parses to a number, and
 * otherwise probes SSLSocket for getApplicationProtocol. configureProtocols must run before the
 * handshake for the offer to count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AlpnPlatform extends TlsPlatform {
   public static final boolean supportsAlpn;

   static {
      String version = System.getProperty("java.specification.version");
      Integer majorVersion;
      if (version != null) {
         // A null result here sends the check to the reflection probe below instead of the version
         // test.
         majorVersion = StringParsing.toIntOrNull(version);
      } else {
         majorVersion = null;
      }

      boolean supported = false;
      if (majorVersion != null) {
         // A parsed version below 9, such as 8, leaves supported false without any probe.
         if (majorVersion >= 9) {
            supported = true;
         }
      } else {
         try {
            // Only the method's presence matters, because getMethod throws NoSuchMethodException
            // when it is absent.
            SSLSocket.class.getMethod("getApplicationProtocol");
            supported = true;
         } catch (NoSuchMethodException e) {
            // The socket offers no ALPN getter.
         }
      }

      supportsAlpn = supported;
   }

   @Override
   public final void configureProtocols(SSLSocket socket, String host, List protocols) {
      SSLParameters parameters = socket.getSSLParameters();
      ArrayList filtered = new ArrayList();
      Iterator protocolIterator = protocols.iterator();

      while(protocolIterator.hasNext()) {
         Object protocol = protocolIterator.next();
         // HTTP/1.0 is never offered. The cast throws ClassCastException if the list holds
         // anything but HttpProtocol values.
         if ((HttpProtocol)protocol != HttpProtocol.HTTP_1_0) {
            filtered.add(protocol);
         }
      }

      ArrayList names = new ArrayList(CollectionUtil.sizeOrDefault(filtered));
      Iterator filteredIterator = filtered.iterator();

      while(filteredIterator.hasNext()) {
         names.add(((HttpProtocol)filteredIterator.next()).id);
      }

      // getSSLParameters hands back a copy, so the new list takes effect only once the parameters
      // are set back on the socket.
      parameters.setApplicationProtocols((String[])names.toArray(new String[0]));
      socket.setSSLParameters(parameters);
   }

   @Override
   public final String getSelectedProtocol(SSLSocket socket) {
      try {
         String protocol = socket.getApplicationProtocol();
         // Null (not yet negotiated) and an empty string (none agreed) both come back as null, as
         // does a socket without the getter.
         if (protocol != null && !protocol.equals("")) {
            return protocol;
         }
      } catch (UnsupportedOperationException e) {
         // No protocol can be reported.
      }

      return null;
   }
}
