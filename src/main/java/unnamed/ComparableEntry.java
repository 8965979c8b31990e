/*
 * Map entry owned by a SortedEntryMap. It is ordered by key alone, while equality and hashing
 * follow the Map.Entry contract over both key and value. Writes go through setValue, which calls
 * the owner first.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry
implements Map.Entry, Comparable {
    public final Comparable key;
    public Object value;
    public final SortedEntryMap owner;

    public ComparableEntry(SortedEntryMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public int compareTo(Object object) {
        // Ordering looks only at keys and casts the argument, so a non-ComparableEntry argument
        // throws ClassCastException. Two entries with equal keys but different values compare as 0
        // yet are not equal.
        ComparableEntry other = (ComparableEntry)object;
        return this.key.compareTo((Object)other.key);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Accepts any Map.Entry, so an entry from another map implementation with equal key and
        // value counts as equal.
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry)object;
        Object otherKey = entry.getKey();
        Object otherValue = entry.getValue();
        Object ownKey = this.key;
        if (!(ownKey == null ? otherKey == null : ownKey.equals(otherKey))) return false;
        Object ownValue = this.value;
        if (!(ownValue == null ? otherValue == null : ownValue.equals(otherValue))) return false;
        return true;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        Object ownKey = this.key;
        Object ownValue = this.value;
        int valueHash = 0;
        int keyHash = ownKey == null ? 0 : ownKey.hashCode();
        if (ownValue != null) {
            valueHash = ownValue.hashCode();
        }
        // XOR of the key and value hashes, using 0 for null, which matches the hash the Map.Entry
        // contract specifies.
        return keyHash ^ valueHash;
    }

    public Object setValue(Object object) {
        // ensureMutable runs before the write, so if it throws, the old value stays in place.
        this.owner.ensureMutable();
        Object previous = this.value;
        this.value = object;
        return previous;
    }

    public String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // The builder is presized to the exact output length; for example, key "a" and value "bc"
        // give capacity 4 for "a=bc".
        return TextUtil.appendAll(new StringBuilder(keyText.length() + 1 + valueText.length()), keyText, "=", valueText);
    }
}
