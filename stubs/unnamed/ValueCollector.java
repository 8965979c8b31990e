// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Takes the values a flow emits; may suspend through cont. */
public interface ValueCollector {
    Object emit(Object value, ContextCallback cont);
}
