// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The future a completer resolves.
 */
public final class SafeFutureRef {
    public final ResolvableFutureBase delegate;

    public SafeFutureRef(ResolvableFutureBase delegate) {
        this.delegate = delegate;
    }
}
