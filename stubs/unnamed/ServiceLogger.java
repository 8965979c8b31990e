// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.Log;

/**
 * Writes a service connection's messages to the log under its tag.
 */
public class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public final void log(String format, Object... args) {
        Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }
}
