// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Handler;

/**
 * Owns the handler that background-state messages are posted to.
 */
public class MessageHost {
    public final Handler handler;

    public MessageHost(Handler handler) {
        this.handler = handler;
    }
}
