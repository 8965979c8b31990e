// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The encoder TypeRegistry registers for NetworkModel; one shared instance. */
public final class NetworkModelEncoder {
    public static final NetworkModelEncoder INSTANCE = new NetworkModelEncoder();

    private NetworkModelEncoder() {
    }
}
