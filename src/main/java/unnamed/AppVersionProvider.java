/*
 * Reads the app's version code from the package manager on first use and caches it, with -1
 * meaning not yet loaded. The getter is synchronized so concurrent first calls share one cached
 * value.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionProvider {
   public static final Marker logger = new Marker("PackageStateCache");
   public final Context context;
   public int versionCode = -1;

   public AppVersionProvider(Context context) {
      this.context = context;
   }

   public final synchronized int getVersionCode() {
      if (this.versionCode == -1) {
         try {
            String packageName = this.context.getPackageName();
            this.versionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
         } catch (PackageManager.NameNotFoundException e) {
            // The field stays -1, so this call returns -1 and the next call tries again.
            logger.logError("The current version of the app could not be retrieved");
         }
      }

      return this.versionCode;
   }
}
