// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import android.util.SparseBooleanArray;

/** Track selection settings as built: the overrides by track group and the options set. */
public class TrackSelections {
    public final int mode;
    public final int state;
    public final boolean stopped;
    public final SettingsListener listener;
    public final String[] tags;
    public final Set entries;
    /** Track group key to the chosen track index. */
    public final Map overrides;
    public final SparseBooleanArray options;

    public TrackSelections(TrackSelectionsBuilder builder) {
        this.mode = builder.mode;
        this.state = builder.state;
        this.stopped = builder.stopped;
        this.listener = builder.listener;
        this.tags = builder.tags.clone();
        this.entries = Collections.unmodifiableSet(new HashSet(builder.entries));
        this.overrides = new HashMap(builder.overrides);
        this.options = builder.options.clone();
    }
}
