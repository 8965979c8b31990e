// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A source of values that a collector reads.
 */
public interface FlowSource {
}
