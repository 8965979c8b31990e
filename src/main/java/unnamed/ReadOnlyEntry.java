/*
 * An immutable Map.Entry: getKey and getValue return the constructor's values, and setValue always
 * throws. It also carries a removed flag and next and previous links, none of which are read here.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public final class ReadOnlyEntry implements Map.Entry, KMappedMarker {

	public final Object key;
	public final Object value;
	public boolean removed;
	public ReadOnlyEntry next, previous;

	public ReadOnlyEntry(Object key, Object value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public final int hashCode() {
		// A null value adds 0, but a null key makes this throw NullPointerException.
		return (value == null ? 0 : value.hashCode()) + (key.hashCode() * 31);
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
	public final Object setValue(Object obj) {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final String toString() {
		return "Entry(key=" + this.key + ", value=" + this.value + ")";
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof ReadOnlyEntry) {
			ReadOnlyEntry entry = (ReadOnlyEntry) other;
			// Keys are compared with equals, so a null key here throws as in hashCode.
			if (key.equals(entry.key)) {
				Object value = this.value;
				Object otherValue = entry.value;
				return value == otherValue;
			}
		}
		return false;
	}

}
