/*
 * Mutating calls first check the mutable flag and go to Failures.unsupported when it is false.
 * EMPTY is the shared frozen instance, and mutableCopy hands out writable copies. put and putAll
 * reject null keys and values. equals and hashCode treat byte[] values by content, with hashOf
 * giving byte[] a nonzero content hash.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A {@link LinkedHashMap} that can be made read-only and that compares and hashes
 * {@code byte[]} values by content.
 */
public final class FreezableMap extends LinkedHashMap
{ 

    public static final FreezableMap EMPTY = new FreezableMap();

    static {
        // EMPTY is frozen once during class initialization, so put, putAll, remove or clear on it
        // all fail.
        EMPTY.mutable = false;
    }

    public FreezableMap() {
        mutable = true;
    }

    /** Creates a copy of an existing map; the copy starts out read-only. */
    public FreezableMap(final Map mapToCopy) {
        super(mapToCopy);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    /**
     * Can this map be modified?
     */
    public boolean mutable;

    /** Fails if this map is read-only. */
    public void checkMutable() {
        if (!mutable) {
            Failures.unsupported();
        }
    }

    /**
     * Returns the hash code for {@code o}; {@code byte[]} is hashed by content.
     */
    public static int hashOf(Object o) {
        if (o instanceof byte[]) {
            final byte[] bytes = (byte[]) o;
            // Hashes the whole array by content and maps a result of 0 to 1, so a byte[] never
            // hashes to zero.
            int h = ByteHashing.partialHash(bytes, bytes.length, 0, bytes.length);
            return h == 0 ? 1 : h;
        } else if (o instanceof SizeProvider) {
            // SizeProvider keys or values are refused through Failures.unsupported.
            Failures.unsupported();
            return 0;
        } else {
            return o.hashCode();
        }
    }

    /** Returns a mutable copy of this map. */
    public FreezableMap mutableCopy() {
        // An empty source yields a fresh mutable map, so copying EMPTY never goes through the copy
        // constructor.
        if (isEmpty()) {
            return new FreezableMap();
        }
        // The copy constructor leaves mutable false, so the copy is switched to writable here.
        FreezableMap copy = new FreezableMap(this);
        copy.mutable = true;
        return copy;
    }

    @Override
    public Set entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map)) {
            return false;
        }

        final Map other = (Map) o;

        if (this == other) {
            return true;
        }

        // Maps of equal size are equal when every key here exists in other with a matching value.
        // byte[] pairs are compared by content and other values through a.equals.
        if (size() == other.size()) {
            for (Map.Entry e : (Set<Map.Entry>) this.entrySet()) {

                if (!other.containsKey(e.getKey())) {
                    return false;
                }

                Object a = e.getValue();
                Object b = other.get(e.getKey());
                if (a instanceof byte[] && b instanceof byte[]) {
                    if (!Arrays.equals((byte[])a, (byte[])b)) return false;
                } else if (!a.equals(b)) return false;

            }
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (Map.Entry e : (Set<Map.Entry>) entrySet()) {
            // Each entry adds key hash XOR value hash, with byte[] hashed by content. For example,
            // two maps holding equal-content arrays under the same key get the same total.
            h += hashOf(e.getKey()) ^ hashOf(e.getValue());
        }
        return h;
    }

    @Override
    public Object put(final Object key, final Object value) {
        checkMutable();
        // The getClass calls make a null key or value throw NullPointerException before the map
        // changes.
        key.getClass();
        value.getClass();

        return super.put(key, value);
    }

    @Override
    public void putAll(final Map t) {
        checkMutable();
        // Every key and value of t is null-checked before any is inserted, so a bad map leaves
        // this one unchanged.
        for(Object o : t.keySet()) {
            o.getClass();
            t.get(o).getClass();
        }
        super.putAll(t);
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
