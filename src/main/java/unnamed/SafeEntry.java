/*
 * A key-value pair with a fixed key and value that also carries next and previous links, so
 * entries can be chained into a doubly linked list while serving as Map.Entry values.
 */
package unnamed;

import java.util.Map;

public final class SafeEntry implements Map.Entry {

    public final Object key;
    public final Object value;
    public SafeEntry next;
    public SafeEntry previous;

    public SafeEntry(Object key, Object value) {
        super();
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only other SafeEntry instances can be equal, so a different Map.Entry with the same key
        // and value compares false.
        if (!(obj instanceof SafeEntry)) {
            return false;
        }
        SafeEntry other = (SafeEntry) obj;
        if (!(this.key.equals(other.key))) {
            return false;
        }
        if (!(this.value.equals(other.value))) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, the rule Map.Entry specifies, so an entry whose key and
        // value hash to the same number gives 0.
        int result;
        result = key.hashCode();
        result ^= value.hashCode();
        return result;
    }

    @Override
    public final Object setValue(Object o) {
        // immutable
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(key).append("=").append(value).toString();
    }
}
