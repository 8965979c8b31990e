// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The handle of the work whose completion a CompletionTarget waits for.
 */
public interface CompletionToken {
}
