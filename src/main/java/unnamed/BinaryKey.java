/*
 * A key that pairs the id inherited from BaseKey with a byte array. Equality and hashing are based
 * on the array's contents, not its identity.
 */
package unnamed;

import java.util.Arrays;

public final class BinaryKey extends BaseKey {
	public final byte[] bytes;

	public BinaryKey(String key, byte[] bytes) {
		super(key);
		// The caller's array is stored as is, so changing it later changes equals and hashCode.
		this.bytes = bytes;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			// An exact class match is required, so only another BinaryKey can be equal.
			if (other != null && BinaryKey.class == other.getClass()) {
				BinaryKey that = (BinaryKey) other;
				if (id.equals(that.id)) {
					return Arrays.equals(bytes, that.bytes);
				}
				return false;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int hash = StringUtil.hashCombine(527, 31, id);
		return Arrays.hashCode(bytes) + hash;
	}
}
