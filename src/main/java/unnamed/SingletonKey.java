/*
 * Key type with no state: every SingletonKey equals every other one, and hashCode returns a
 * constant 0 to stay consistent with that equality.
 */
package unnamed;

public final class SingletonKey {
    public static final SingletonKey INSTANCE = new SingletonKey();

    static {
        IntCache.get(0);
        IntCache.get(1);
        IntCache.get(2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingletonKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
