package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The app-wide lifecycle: counts started and resumed activities and moves registry to paused and
 * stopped once none are left (DeferredTask kind 13, run a moment after the last one goes).
 */
public final class LifecycleGate {
    public final LifecycleRegistry registry;
    public int startCount;
    public int resumeCount;
    public boolean paused = true;
    public boolean stopped = true;

    public LifecycleGate(LifecycleRegistry registry) {
        this.registry = registry;
    }
}
