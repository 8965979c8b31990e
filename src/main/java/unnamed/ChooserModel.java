package unnamed;

import android.content.ComponentName;
import android.content.Context;

/**
 * Owner of a chooser's history file, as ConfigLoadTask's mode 0 writes it: where it goes, and
 * whether the last write has finished.
 */
public final class ChooserModel {
    public Context context;
    public String historyFileName;
    public boolean writeFinished;

    /** One chosen activity with the time it was chosen and its weight. */
    public static final class HistoricalRecord {
        public final ComponentName activity;
        public final long time;
        public final float weight;

        public HistoricalRecord(ComponentName activity, long time, float weight) {
            this.activity = activity;
            this.time = time;
            this.weight = weight;
        }
    }
}
