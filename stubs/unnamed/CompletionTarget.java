// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Something completed once with a value, such as a future.
 */
public interface CompletionTarget {
    boolean complete(Object value);
}
