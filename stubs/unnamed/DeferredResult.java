// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A result completed once; state is IncompleteState until then. Waiters are woken on completion.
 */
public final class DeferredResult {
    private Object state = IncompleteState.INSTANCE;

    public synchronized Object state() {
        return state;
    }

    public synchronized boolean complete(Object value) {
        if (!(state instanceof IncompleteState)) {
            return false;
        }
        state = value;
        notifyAll();
        return true;
    }

    /**
     * The completed value; a FailedResult's error is thrown.
     */
    public synchronized Object result() {
        ResultAnalysisHelper.throwWrapped(state);
        return state;
    }

    /**
     * Blocks until complete.
     */
    public synchronized void await() throws InterruptedException {
        while (state instanceof IncompleteState) {
            wait();
        }
    }
}
