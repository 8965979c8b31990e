package unnamed;

/**
 * The context handed down through Expression.simplify and expand. Each top-level call gets a
 * fresh one; the terms pass it on unchanged.
 */
public final class Context3 {
}
