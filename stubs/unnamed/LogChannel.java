// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.Log;

/** Writes measurement messages to the Android log at its level. */
public final class LogChannel {
    public static final String TAG = "FA";
    public final int level;

    public LogChannel(int level) {
        this.level = level;
    }

    public final void log(String message) {
        Log.println(this.level, TAG, message);
    }

    public final void logWithValue(Object value, String message) {
        Log.println(this.level, TAG, message + ": " + value);
    }
}
