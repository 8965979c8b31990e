// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.Log;

/** The measurement log's channels by level. */
public final class EventLogger {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warning = new LogChannel(Log.WARN);
}
