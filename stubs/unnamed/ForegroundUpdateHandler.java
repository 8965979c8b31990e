// Stand-in for a renamed WorkManager/Guava internal that the decompiled copies name; only the members they call.
package unnamed;

import androidx.work.ForegroundInfo;

/** Gives the notification a worker runs in the foreground with. */
public interface ForegroundUpdateHandler {
    ForegroundInfo getForegroundInfo();
}
