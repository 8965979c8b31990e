/*
 * Tracks the default display's refresh interval and the latest frame time reported by the
 * Choreographer. start registers for display changes, posts a frame callback and reads the rate;
 * doFrame records each frame time and re-posts itself 500 ms later, so sampling goes on at about
 * two frames per second; a change to display 0 re-reads the rate; stop undoes all of this and
 * resets both values.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class DisplayRefreshTracker extends FrameRefreshBase implements Choreographer.FrameCallback {
    @Override
    public final void start() {
        this.displayManager.registerDisplayListener(this, EmptyBytes.createHandler(null));
        // Removing before posting keeps at most one pending frame callback from this object.
        this.choreographer.removeFrameCallback(this);
        this.choreographer.postFrameCallback(this);
        Display display = this.displayManager.getDisplay(0);
        long refreshIntervalNs;
        if (display != null) {
            // Nanoseconds per refresh: a 60 Hz display gives 1E09 / 60, truncated to 16666666.
            refreshIntervalNs = (long) (1E09 / display.getRefreshRate());
        } else {
            LogUtil.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // This value, also written by stop, means that no interval is known.
            refreshIntervalNs = -9223372036854775807L;
        }
        this.refreshIntervalNs = refreshIntervalNs;
    }

    @Override
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        this.choreographer.removeFrameCallback(this);
        this.lastFrameTimeNs = -9223372036854775807L;
        this.refreshIntervalNs = -9223372036854775807L;
    }

    @Override
    public final void doFrame(long frameTimeNs) {
        this.lastFrameTimeNs = frameTimeNs;
        this.choreographer.removeFrameCallback(this);
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        if (displayId == 0) {
            this.choreographer.removeFrameCallback(this);
            this.choreographer.postFrameCallback(this);
            Display display = this.displayManager.getDisplay(0);
            long refreshIntervalNs;
            if (display != null) {
                refreshIntervalNs = (long) (1E09 / display.getRefreshRate());
            } else {
                LogUtil.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                refreshIntervalNs = -9223372036854775807L;
            }
            this.refreshIntervalNs = refreshIntervalNs;
        }

    }

    public DisplayRefreshTracker(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }
}
