package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class NetworkUtils {
   /**
    * Returns null when there is no default network.
    */
   public static final Network activeNetwork(ConnectivityManager manager) {
      return manager.getActiveNetwork();
   }

   /**
    * A 304 answer: no new body, the cached copy stays valid under the new headers.
    */
   public static final SettingsHolder buildNotModified(NetworkRequest request, List headers) {
      return new SettingsHolder(null, true, headers);
   }

   /**
    * Reads the whole stream, sized by contentLength when known, through a buffer from the pool.
    */
   public static final byte[] readStreamBytes(InputStream stream, int contentLength, BufferPool pool) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream(contentLength > 0 ? contentLength : 1024);
      byte[] buffer = pool.getBuf(1024);
      try {
         int count;
         while ((count = stream.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
         }
         return bytes.toByteArray();
      } finally {
         stream.close();
         pool.returnBuf(buffer);
      }
   }
}
