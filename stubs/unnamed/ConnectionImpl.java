// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.Locale;

/**
 * Base of a service connection manager: its logger, and the handler on whose thread connect and
 * disconnect steps run.
 */
public abstract class ConnectionImpl {
    public final Tagged logger;
    public Handler handler;

    public ConnectionImpl(String tag) {
        this.logger = new Tagged(tag);
    }

    /** The handler of the manager's own thread, started on first use. */
    public final synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(logger.tag, 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Writes the manager's messages under its tag. */
    public static final class Tagged {
        public final String tag;

        public Tagged(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.i(tag, message);
        }

        public void debug(String format, Object... args) {
            Log.d(tag, String.format(Locale.US, format, args));
        }

        public void error(Throwable error, String message) {
            Log.e(tag, message, error);
        }
    }
}
