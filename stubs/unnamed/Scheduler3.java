// Stand-in for a renamed RxJava scheduler internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.Executors;

/** Settings of the I/O scheduler: the stopped worker handed out after shutdown, and the release mode. */
public final class Scheduler3 {
    /** Given out once the pool is shut down: it runs nothing. */
    public static final WorkerTask DISABLED_TASK = new WorkerTask(Executors.defaultThreadFactory());
    /** Whether a released worker goes back to the pool from its own thread. */
    public static final boolean USE_DIRECT = Boolean.getBoolean("rx3.io-scheduled-release");

    static {
        DISABLED_TASK.dispose();
    }

    private Scheduler3() {
    }
}
