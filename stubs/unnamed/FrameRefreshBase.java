// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/**
 * Watches the default display for a frame-time helper: keeps the choreographer and display
 * manager it is given, and the last frame time and refresh interval (unset until known).
 */
public abstract class FrameRefreshBase implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public long lastFrameTimeNs = -9223372036854775807L;
    public long refreshIntervalNs = -9223372036854775807L;

    public FrameRefreshBase(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    public abstract void start();

    public abstract void stop();

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
