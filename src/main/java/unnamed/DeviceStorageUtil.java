/*
 * Reports whether a Context uses device-protected storage, via isDeviceProtectedStorage.
 */
package unnamed;

import android.content.Context;

public abstract class DeviceStorageUtil {
   public static boolean isProtectedStorage(Context context) {
      return context.isDeviceProtectedStorage();
   }
}
