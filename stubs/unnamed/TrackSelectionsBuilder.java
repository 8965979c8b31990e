// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Builds TrackSelections; every setter returns this builder. */
public class TrackSelectionsBuilder {
    public int mode;
    public int state;
    public boolean stopped;
    public SettingsListener listener;
    public String[] tags = new String[0];
    public final Set entries = new HashSet();
    public final Map overrides = new HashMap();
    public final SparseBooleanArray options = new SparseBooleanArray();

    public TrackSelectionsBuilder() {
    }

    public TrackSelectionsBuilder(int mode) {
        this.mode = mode;
    }

    /** Takes every value of the given selections; the collections are copied. */
    public void copyFrom(TrackSelections selections) {
        this.mode = selections.mode;
        this.state = selections.state;
        this.stopped = selections.stopped;
        this.listener = selections.listener;
        this.tags = selections.tags.clone();
        this.entries.clear();
        this.entries.addAll(selections.entries);
        this.overrides.clear();
        this.overrides.putAll(selections.overrides);
        this.options.clear();
        for (int i = 0; i < selections.options.size(); i++) {
            this.options.put(selections.options.keyAt(i), selections.options.valueAt(i));
        }
    }

    public TrackSelections copy() {
        return new TrackSelections(this);
    }

    public TrackSelectionsBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public TrackSelectionsBuilder disableAll() {
        this.state = -3;
        return this;
    }

    public TrackSelectionsBuilder setListener(SettingsListener listener) {
        this.listener = listener;
        return this;
    }

    /** Drops every override and entry. */
    public TrackSelectionsBuilder reset() {
        this.overrides.clear();
        this.entries.clear();
        this.state = 0;
        return this;
    }

    public TrackSelectionsBuilder setTags(String[] tags) {
        this.tags = tags.clone();
        return this;
    }

    public TrackSelectionsBuilder clearStopped() {
        this.stopped = false;
        return this;
    }

    public TrackSelectionsBuilder setOption(int ordinal, boolean value) {
        this.options.put(ordinal, value);
        return this;
    }
}
