// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The tasks a scheduled supplier posts; TICK_TASK notes each tick.
 */
public final class ScheduledTasks {
    public static volatile long lastTick;

    public static final Runnable TICK_TASK = new Runnable() {
        @Override
        public void run() {
            lastTick = System.currentTimeMillis();
        }
    };

    private ScheduledTasks() {
    }
}
