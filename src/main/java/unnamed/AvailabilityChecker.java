package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Whether Google Play services is installed in at least a given version: 0 when it is, 1 when it
 * is missing, 2 when it needs an update.
 */
public final class AvailabilityChecker {
    public static final AvailabilityChecker instance = new AvailabilityChecker();
    public static final Object state = instance;

    public final int check(Context context, int version) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.versionCode >= version ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
