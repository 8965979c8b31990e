// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The continuation of a block run in its own scope: it has the given context and hands the
 * block's result to the caller's continuation.
 */
public final class ScopeContinuation implements ContextCallback {
    public final ContextCallback caller;
    public final Waiter context;

    public ScopeContinuation(ContextCallback caller, Waiter context) {
        this.caller = caller;
        this.context = context;
    }

    @Override
    public void onResult(Object result) {
        caller.onResult(result);
    }

    @Override
    public Waiter getContext() {
        return context;
    }
}
