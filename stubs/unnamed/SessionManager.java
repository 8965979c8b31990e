// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/** Its sessions' listeners by key, and the handler their events are delivered on. */
public final class SessionManager {
    public final Map sessions = new HashMap();
    public final Handler handler;

    public SessionManager(Handler handler) {
        this.handler = handler;
    }
}
