// Stand-in for a renamed DataStore preferences (protobuf) internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A preference value message; the default instance is the empty value.
 */
public final class PrefValue {
    private static final PrefValue DEFAULT_INSTANCE = new PrefValue();

    public static PrefValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
