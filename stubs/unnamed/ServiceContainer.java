// Stand-in for a renamed Play measurement internal (the services a measurement task runs with) that
// DelayedTask names: its context, clock and logger.
package unnamed;

import android.content.Context;
import android.util.Log;

public interface ServiceContainer {
    Context getContext();

    eq getClock();

    ServiceLogger getLogger();

    /** The logger's channels; scheduleLog reports scheduling failures. */
    final class ServiceLogger {
        public final LogChannel scheduleLog = new LogChannel("Measurement");
    }

    /** Writes a value and a message to the Android log under a tag. */
    final class LogChannel {
        public final String tag;

        public LogChannel(String tag) {
            this.tag = tag;
        }

        public final void log(Object value, String message) {
            Log.w(this.tag, message + ": " + value);
        }
    }
}
