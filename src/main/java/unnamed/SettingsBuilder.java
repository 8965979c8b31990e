/*
 * Builder for Settings holding seven boolean options, a per-key table of maps and a per-key table
 * of flags. The no-argument constructor sets every option to true; the other constructor copies an
 * existing Settings. copy builds a new Settings from this builder. The overridden setters call the
 * parent's version and return this, so calls can be chained.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SettingsBuilder extends TrackSelectionsBuilder {

    public final boolean strictMode;
    public final boolean useCache;
    public final boolean verbose;
    public final boolean retryOnFail;
    public final boolean secureMode;
    public final boolean logEnabled;
    public final boolean autoResume;

    public final SparseArray mapsByKey;
    public final SparseBooleanArray flagsByKey;

    /**
     * Copies the inherited state through copyFrom first, then the seven booleans, then builds its
     * own copies of both tables.
     */
    public SettingsBuilder(Settings builder) {
        super(0);
        copyFrom(builder);
        strictMode = builder.strictMode;
        useCache = builder.useCache;
        verbose = builder.verbose;
        retryOnFail = builder.retryOnFail;
        secureMode = builder.secureMode;
        logEnabled = builder.logEnabled;
        autoResume = builder.autoResume;

        // Copy mapsByKey
        SparseArray original = builder.mapsByKey;
        // Each inner map is copied into a new HashMap under the same key, so later edits through
        // this builder do not reach the source Settings' maps. The values inside those maps are
        // still shared. Each entry must be a Map, or the cast throws ClassCastException.
        SparseArray copy = new SparseArray();
        for (int i = 0; i < original.size(); i++) {
            copy.put(original.keyAt(i), new HashMap((Map) original.valueAt(i)));
        }
        mapsByKey = copy;

        // SparseBooleanArray.clone gives an independent copy, so flag changes here leave the
        // source untouched.
        flagsByKey = builder.flagsByKey.clone();
    }

    @Override
    public final TrackSelections copy() {
        return new Settings(this);
    }

    @Override
    public final TrackSelectionsBuilder setMode(int mode) {
        super.setMode(mode);
        return this;
    }

    @Override
    public final TrackSelectionsBuilder disableAll() {
        // Writes -3 straight into the inherited state field and returns this.
        state = -3;
        return this;
    }

    @Override
    public final TrackSelectionsBuilder setListener(SettingsListener func) {
        super.setListener(func);
        return this;
    }

    @Override
    public final TrackSelectionsBuilder reset() {
        super.reset();
        return this;
    }

    @Override
    public final TrackSelectionsBuilder setTags(String[] arr) {
        super.setTags(arr);
        return this;
    }

    @Override
    public final TrackSelectionsBuilder clearStopped() {
        // Clears the inherited stopped flag directly instead of going through a parent method.
        stopped = false;
        return this;
    }

    @Override
    public final TrackSelectionsBuilder setOption(int ord, boolean value) {
        super.setOption(ord, value);
        return this;
    }

    /**
     * Clears first and then adds, so entries ends up holding only the elements of set.
     */
    public final void replaceEntries(Set set) {
        entries.clear();
        entries.addAll(set);
    }

    /**
     * Starts with empty tables and every option true.
     */
    public SettingsBuilder() {
        mapsByKey = new SparseArray();
        flagsByKey = new SparseBooleanArray();
        strictMode = true;
        useCache = true;
        verbose = true;
        retryOnFail = true;
        secureMode = true;
        logEnabled = true;
        autoResume = true;
    }
}
