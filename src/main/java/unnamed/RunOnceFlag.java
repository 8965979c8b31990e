/*
 * Holds one process-wide AtomicBoolean, which starts false and is shared through a static field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RunOnceFlag {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
