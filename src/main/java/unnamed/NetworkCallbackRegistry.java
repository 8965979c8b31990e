/*
 * Registers a callback with ConnectivityManager so it follows the system's default network, in one
 * static call.
 */
package unnamed;

import android.net.ConnectivityManager;

public abstract class NetworkCallbackRegistry {
   public static final void registerDefaultCallback(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
      manager.registerDefaultNetworkCallback(callback);
   }
}
