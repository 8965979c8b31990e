/*
 * Builds the WorkProgressUpdater log tag through Logger.tagWithPrefix once, when the class
 * initializes.
 */
package unnamed;

import androidx.work.Logger;

public final class WorkProgressTag {

    static {
        String progressTag = "WorkProgressUpdater";
        Logger.tagWithPrefix(progressTag);
    }
}
