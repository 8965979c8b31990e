// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Handler;

/**
 * Owns the DRM sessions; its handler takes the DRM events.
 */
public class DrmSessionHost {
    public Handler handler;

    public DrmSessionHost(Handler handler) {
        this.handler = handler;
    }
}
