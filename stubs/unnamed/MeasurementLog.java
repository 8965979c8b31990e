// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.Log;

/** Measurement's log; verbose writes a message with the value it reports. */
public final class MeasurementLog {
    public final String tag;
    public final Level verbose;

    public MeasurementLog(String tag) {
        this.tag = tag;
        this.verbose = new Level(tag, Log.VERBOSE);
    }

    /** Writes at one priority. */
    public static final class Level {
        public final String tag;
        public final int priority;

        public Level(String tag, int priority) {
            this.tag = tag;
            this.priority = priority;
        }

        public final void log(Object value, String message) {
            Log.println(this.priority, this.tag, message + ": " + value);
        }
    }
}
