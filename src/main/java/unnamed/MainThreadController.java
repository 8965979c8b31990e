/*
 * Controller that builds an update task, an UpdateTimer linked back to this controller and host,
 * and a TypedHolder2 when it is constructed. It creates a handler on the main looper lazily.
 * ensureMainHandler first checks initialization and builds that handler only on its first call.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

public final class MainThreadController extends BaseController {
    public LooperHandler mainHandler;
    public boolean active;
    public final ScoreboardErrorHandler updateTask;
    public final UpdateTimer timer;
    public final TypedHolder2 contextHolder;

    public MainThreadController(ControllerHost host) {
        super(host);
        this.active = true;
        this.updateTask = new ScoreboardErrorHandler(this, (byte) 26);

        UpdateTimer updateTimer = new UpdateTimer();
        updateTimer.owner = this;
        updateTimer.callback = new TimerCallback(updateTimer, (ControllerHost) this.host, (byte) 0);
        ((ControllerHost) this.host).clock.getClass();
        // One elapsedRealtime reading fills both fields, so the timer starts with zero elapsed
        // time.
        updateTimer.lastUpdateMs = updateTimer.startTimeMs = SystemClock.elapsedRealtime();
        this.timer = updateTimer;
        this.contextHolder = new TypedHolder2(this);
    }

    @Override
    public final boolean shouldSkipUpdate() {
        return false;
    }

    public final void ensureMainHandler() {
        checkInitialized();
        if (this.mainHandler == null) {
            this.mainHandler = new LooperHandler(Looper.getMainLooper(), (byte) 2);
        }
    }
}
