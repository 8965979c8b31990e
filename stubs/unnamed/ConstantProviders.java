// Stand-in for a renamed Firebase internal (its dependency graph) that the decompiled copies name; only the members they call.
package unnamed;

/** A provider of one of the graph's fixed parts (kind picks which). The Firebase part it stands for is not rebuilt here. */
public final class ConstantProviders implements Factory {
    public static final ConstantProviders PROVIDER = new ConstantProviders((byte) 0);
    public final byte kind;

    public ConstantProviders(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        throw new UnsupportedOperationException("No Firebase component " + this.kind);
    }
}
