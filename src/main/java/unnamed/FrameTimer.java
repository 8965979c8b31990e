package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task once per period on the main thread while enabled. The task re-enables the timer to
 * ask for its next frame, so disabling it at the start of a frame stops after that frame.
 */
public final class FrameTimer {
    public final Runnable task;
    public final long period;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean enabled;

    public FrameTimer(Runnable task, long period) {
        this.task = task;
        this.period = period;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // One frame at most is pending.
        handler.removeCallbacks(task);
        if (enabled) {
            handler.postDelayed(task, period);
        }
    }
}
