/*
 * Map key that wraps a BitSetHolder: equality defers to the holder, and the hash comes from its
 * bits field.
 */
package unnamed;

public final class CacheKey
{
    public final BitSetHolder key;

    static {
        new KeyBuilder().flags.build();
        NumberUtil.format(0);
    }

    public CacheKey(final BitSetHolder a) {
        this.key = a;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof CacheKey && this.key.equals(((CacheKey)o).key));
    }

    @Override
    public final int hashCode() {
        return this.key.bits.hashCode();
    }
}
