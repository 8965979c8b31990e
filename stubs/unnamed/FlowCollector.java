// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Takes each value of a flow.
 */
public interface FlowCollector {
    Object collect(Object value, ContextCallback continuation);
}
