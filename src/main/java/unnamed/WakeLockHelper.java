/*
 * Creates partial wake locks whose tag is the given name prefixed with "WorkManager: ". Each lock
 * is recorded with its tag in tn2.b and returned without being acquired.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockHelper {
    public static final String TAG;
    static {
        TAG = u31.f("WakeLocks");
    }

    /**
     * Creates a partial wake lock tagged with the given name and registers it.
     */
    public static final PowerManager.WakeLock newWakeLock(Context context, String str)
    {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        String tag = "WorkManager: ".concat(str);
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the screen
        // may turn off.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, tag);
        // The put into tn2.b happens while holding the lock on tn2.a.
        synchronized (tn2.a) {
            String str2;
            str2 = (String) tn2.b.put(wakeLock, tag);
        }
        return wakeLock;
    }
}
