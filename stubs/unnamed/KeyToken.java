// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A context key told apart by its kind.
 */
public final class KeyToken implements ContextKey {
    public final byte kind;

    public KeyToken(byte kind) {
        this.kind = kind;
    }
}
