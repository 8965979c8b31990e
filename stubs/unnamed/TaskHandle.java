// Stand-in for a renamed WorkManager/Guava internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.Executor;

/** A future that runs listeners once it is done. */
public interface TaskHandle {
    /** Whether cancellations record their cause, as Guava's futures read it from the system property. */
    boolean generateCauses = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");

    void addListener(Runnable listener, Executor executor);
}
