package unnamed;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs scheduled work: the running workers by work id, and the listeners told when one has
 * executed (DispatchRunnable kind 13, DispatchTask kind 17).
 */
public final class WorkProcessor {
    public static final String TAG = Logger.tagWithPrefix("Processor");
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
    public final HashMap workers = new HashMap();

    public final MonitorHolder getWorker(String workSpecId) {
        return (MonitorHolder) workers.get(workSpecId);
    }

    public final void removeWorker(String workSpecId) {
        workers.remove(workSpecId);
    }
}
