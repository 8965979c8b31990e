/*
 * Merges a set of default preference values with the stored preferences to build a single
 * snapshot. Defaults win whenever a key exists in both. apply receives the source and the
 * defaults, stores them on a fresh instance and runs invokeSuspend at once. invokeSuspend filters
 * the stored entries by the allow list, drops keys the defaults already hold, appends the
 * remaining typed values and returns a new ValueInserter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Builds a preferences snapshot from the given defaults plus every allowed shared
 * preference whose key the defaults do not already hold.
 */
public final class PrefsSnapshotFilter extends SuspendBlock implements TriFunction {

    public PrefsSnapshotFilter(int i, ContextCallback continuation) {
        super(i, continuation);
    }

    @Override
    public final Object apply(Object prefsSource, Object defaults, Object callback) {
        PrefsSource source = (PrefsSource) prefsSource;
        ValueInserter inserter = (ValueInserter) defaults;
        ContextCallback continuation = (ContextCallback) callback;
        // Each call gets its own instance, because invokeSuspend reads its inputs from the source
        // and defaults fields.
        PrefsSnapshotFilter filter = new PrefsSnapshotFilter(3, continuation);
        filter.source = source;
        filter.defaults = inserter;
        return filter.invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultAnalysisHelper.throwWrapped(result);
        PrefsSource source = this.source;
        ValueInserter defaults = this.defaults;
        // Default keys are reduced to their string names, so stored entries can be matched by
        // plain string key.
        Iterable defaultKeys = defaults.asMap().keySet();
        int capacity = IterableUtils.sizeOrDefault(defaultKeys);
        ArrayList defaultNames = new ArrayList<>(capacity);
        for (PrefKey prefKey : (Iterable<PrefKey>) defaultKeys) {
            defaultNames.add(prefKey.name);
        }

        // LinkedHashMap is used from here on, so entries keep the order in which getAll returns
        // them.
        Map<String, ?> all = source.prefs.getAll();
        LinkedHashMap allowed = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            boolean include = true;
            String key = entry.getKey();
            Set allowedKeys = source.allowedKeys;
            // without an allow list every key is taken
            if (allowedKeys != null) {
                include = allowedKeys.contains(key);
            }
            if (include) {
                allowed.put(entry.getKey(), entry.getValue());
            }
        }

        LinkedHashMap copied = new LinkedHashMap<>(MapUtils.mapCapacity(allowed.size()));
        for (Map.Entry entry : (Set<Map.Entry>) allowed.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Only Set values go through CollectionCopies.copy; other values are put into the map
            // as they are.
            if (value instanceof Set) {
                value = CollectionCopies.copy((Iterable) value);
            }
            copied.put(key, value);
        }

        // Filters out the stored keys that the defaults already define. For example, defaults
        // {a=1} and stored {a=2, b=3} with no allow list give missing {b=3}.
        LinkedHashMap missing = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) copied.entrySet()) {
            if (!defaultNames.contains((String) entry.getKey())) {
                missing.put(entry.getKey(), entry.getValue());
            }
        }

        Map defaultMap = defaults.asMap();
        // The merged map starts with every default entry, and the missing entries are appended
        // after them in order.
        ValueInserter merged = new ValueInserter(new LinkedHashMap<>(defaultMap), false);
        for (Map.Entry entry : (Set<Map.Entry>) missing.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Only Boolean, Float, Integer, Long, String and Set values are added; a stored value
            // of any other type is left out of the result.
            if (value instanceof Boolean) {
                merged.set(new PrefKey(key), value);
            } else if (value instanceof Float) {
                merged.set(new PrefKey(key), value);
            } else if (value instanceof Integer) {
                merged.set(new PrefKey(key), value);
            } else if (value instanceof Long) {
                merged.set(new PrefKey(key), value);
            } else if (value instanceof String) {
                merged.set(new PrefKey(key), value);
            } else if (value instanceof Set) {
                merged.set(new PrefKey(key), (Set) value);
            }
        }

        Map mergedMap = merged.asMap();
        // The result is a new ValueInserter built from a copy of the merged map with the flag set
        // to true, while the working one uses false.
        return new ValueInserter(new LinkedHashMap<>(mergedMap), true);
    }

    /**
     * The source and defaults fields are set by apply before invokeSuspend reads them.
     */
    public PrefsSource source;
    public ValueInserter defaults;
}
