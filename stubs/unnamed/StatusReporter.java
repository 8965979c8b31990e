// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.Log;

/**
 * Reports a binder death that came while the service was still held.
 */
public final class StatusReporter {
    private StatusReporter() {
    }

    public static void report() {
        Log.w("StatusReporter", "Binder died while the service was held.");
    }
}
