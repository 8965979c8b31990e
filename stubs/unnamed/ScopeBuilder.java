// Stand-in for a renamed Play services sign-in internal that the decompiled copies name; only the members they call.
package unnamed;

/** Builds sign-in scope requests; kind tells which kind of request. */
public final class ScopeBuilder {
    public final byte kind;

    public ScopeBuilder(byte kind) {
        this.kind = kind;
    }
}
