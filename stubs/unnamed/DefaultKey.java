// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Merged key holder; kind tells which key it is.
 */
public final class DefaultKey {
    public final byte kind;

    public DefaultKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultKey && ((DefaultKey) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }
}
