/*
 * Adapts a delegate to the collector interface: emit passes the continuation and value to convert,
 * returning the suspension marker unchanged, otherwise Done.INSTANCE.
 */
package unnamed;

public final class FlowCollectorAdapter implements ValueCollector {
    public final Converter delegate;

    public FlowCollectorAdapter(FlowDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object value, ContextCallback cont) {
        Object result = delegate.convert(cont, value);
        return result == SuspensionState.COROUTINE_SUSPENDED ? result : Done.INSTANCE;
    }
}
