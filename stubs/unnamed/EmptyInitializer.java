// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** A shared initializer; kind tells which one. */
public final class EmptyInitializer {
    public final byte kind;

    public EmptyInitializer(byte kind) {
        this.kind = kind;
    }
}
