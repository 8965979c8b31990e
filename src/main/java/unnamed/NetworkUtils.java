package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public abstract class NetworkUtils {
   /**
    * Returns null when there is no default network.
    */
   public static final Network activeNetwork(ConnectivityManager manager) {
      return manager.getActiveNetwork();
   }
}
