// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The enum-range check a message's layout names for an enum field; DEFAULT accepts every number.
 */
public final class ValueVerifier {
    public static final ValueVerifier DEFAULT = new ValueVerifier();

    public final boolean isInRange(int number) {
        return true;
    }
}
