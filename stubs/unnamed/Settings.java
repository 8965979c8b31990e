// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

/** Track selection settings with seven options and per-key maps and flags, as a SettingsBuilder built them. */
public class Settings extends TrackSelections {
    public final boolean strictMode;
    public final boolean useCache;
    public final boolean verbose;
    public final boolean retryOnFail;
    public final boolean secureMode;
    public final boolean logEnabled;
    public final boolean autoResume;
    public final SparseArray mapsByKey;
    public final SparseBooleanArray flagsByKey;

    public Settings(SettingsBuilder builder) {
        super(builder);
        this.strictMode = builder.strictMode;
        this.useCache = builder.useCache;
        this.verbose = builder.verbose;
        this.retryOnFail = builder.retryOnFail;
        this.secureMode = builder.secureMode;
        this.logEnabled = builder.logEnabled;
        this.autoResume = builder.autoResume;
        SparseArray maps = new SparseArray();
        for (int i = 0; i < builder.mapsByKey.size(); i++) {
            maps.put(builder.mapsByKey.keyAt(i), new HashMap((Map) builder.mapsByKey.valueAt(i)));
        }
        this.mapsByKey = maps;
        this.flagsByKey = builder.flagsByKey.clone();
    }
}
