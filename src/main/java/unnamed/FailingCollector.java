/*
 * Acts as a flow collector that fails on the first value. collect rethrows the stored throwable
 * unchanged, whether checked or not, and never returns normally.
 */
package unnamed;

public final class FailingCollector implements FlowCollector {
    public final Throwable exception;

    public FailingCollector(Throwable exception) {
        this.exception = exception;
    }

    @Override // unnamed.FlowCollector
    public final Object collect(Object value, ContextCallback contextCallback) {
        throw sneakyThrow(exception);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
