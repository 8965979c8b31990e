// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Casts a context element to the type its key stands for, or gives null.
 */
public interface ContextTransform {
}
