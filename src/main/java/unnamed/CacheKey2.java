/*
 * Immutable key that pairs an int with a boolean and compares by value, so equal pairs find the
 * same entry in hash-based collections.
 */
package unnamed;

public final class CacheKey2 {

    public final int value;
    public final boolean flag;

    public CacheKey2(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && CacheKey2.class == other.getClass()) {
            CacheKey2 key = (CacheKey2) other;
            return this.value == key.value && this.flag == key.flag;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        byte flagBit;
        if (this.flag) {
            flagBit = 1;
        } else {
            flagBit = 0;
        }

        // Example: value 5 with flag true hashes to 5 * 31 + 1 = 156 and with flag false to 155,
        // so the two flags give neighbouring hashes.
        return this.value * 31 + flagBit;
    }
}
