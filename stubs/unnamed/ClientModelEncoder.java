// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The encoder TypeRegistry registers for ClientModel; one shared instance. */
public final class ClientModelEncoder {
    public static final ClientModelEncoder INSTANCE = new ClientModelEncoder();

    private ClientModelEncoder() {
    }
}
