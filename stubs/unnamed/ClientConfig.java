// Stand-in for a renamed Play-billing internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A billing client's settings; DEFAULT has none set.
 */
public final class ClientConfig {
    public static final ClientConfig DEFAULT = new ClientConfig();
}
