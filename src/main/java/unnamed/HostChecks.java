package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Reports a fragment attached to an activity it does not support.
 */
public final class HostChecks {

    public static void unsupportedHost(Context context) {
        Log.e("HostChecks", "Unsupported host activity: " + context);
    }
}
