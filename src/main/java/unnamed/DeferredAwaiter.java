/*
 * Waits on a continuation until this deferred completes, or returns at once when it already has a
 * final state.
 */
package unnamed;

public final class DeferredAwaiter extends AbstractDeferred {

    public DeferredAwaiter(boolean value) {
        super(value);

    }

    public final Object await(Continuation continuation) {
        // Rereads the state until it is final, which returns the unboxed value or rethrows a
        // CancellableBase's cause, or until startInternal returns zero or more, after which the
        // caller must suspend.
        while(true) {
            Object state = currentState();
            if (!(state instanceof ResultState)) {
                if (state instanceof CancellableBase) {
                    throw DeferredAwaiter.<RuntimeException>sneakyThrow(((CancellableBase) state).cause);
                }
                return CursorUtil.unboxState(state);
            }

            if (startInternal(state) >= 0) {
                break;
            }
        }
        SuspendWaiter waiter = new SuspendWaiter(AbstractNode.intercepted(continuation), this);
        waiter.initCancellability();
        // The handle from invokeOnCompletion is tied to the waiter's cancellation through
        // DisposeOnCancel before the waiter's result is returned.
        Schedulable handle = CacheCrypto.invokeOnCompletion(this, true, new ResumeHandler(waiter));
        waiter.disposeOnCancellation(new DisposeOnCancel(handle));
        return waiter.getResult();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
