// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** A shared initializer; kind tells which one. */
public final class Initializer {
    public final byte kind;

    public Initializer(byte kind) {
        this.kind = kind;
    }
}
