// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Argument checks.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
