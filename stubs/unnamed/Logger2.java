// Stand-in for a renamed internal that the decompiled copies name under one name: WorkManager's
// logger (tags, debug lines) and OkHttp's certificate chain cleaner; only the members they call.
package unnamed;

import android.util.Log;
import androidx.work.Logger;
import java.util.List;

/**
 * Builds the log tags of the work classes and writes their debug lines; as a chain cleaner, a
 * subclass turns the certificates a server sent into a chain that ends at a trusted one.
 */
public abstract class Logger2 {
    private static final Logger2 INSTANCE = new Logger2() {
        @Override
        public List buildTrustedChain(String hostname, List chain) {
            throw new UnsupportedOperationException("not a chain cleaner");
        }
    };

    public static String tagWithPrefix(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String tagOf(String name) {
        return tagWithPrefix(name);
    }

    public static String createTag(String name) {
        return tagWithPrefix(name);
    }

    public static Logger2 get() {
        return INSTANCE;
    }

    public final void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public abstract List buildTrustedChain(String hostname, List chain);
}
