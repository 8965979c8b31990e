// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The link from a child job to its parent.
 */
public interface wo {
    ow0 getParent();
}
