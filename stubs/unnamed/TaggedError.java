// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** An error with a kind tag; kind 1 is a failure while finishing a future. */
public final class TaggedError extends Error {
    public final byte kind;

    public TaggedError(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
