/*
 * Mutable pending-intent flag on API 31 and above, and 0 below, so older platforms get no extra
 * bit.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags
{
    public static final int PENDING_INTENT_MUTABLE_FLAG;

    static {
        PENDING_INTENT_MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
    }
}
