// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A call that waits for one result. getResult gives the result when it arrived first; otherwise it
 * gives COROUTINE_SUSPENDED, and the result is handed to the continuation when it arrives.
 */
public final class SuspendedCall {
    private static final Object NONE = new Object();

    public final int mode;
    public final ContextCallback continuation;
    private Object result = NONE;
    private boolean suspended;

    public SuspendedCall(int mode, ContextCallback continuation) {
        this.mode = mode;
        this.continuation = continuation;
    }

    public void init() {
        synchronized (this) {
            result = NONE;
            suspended = false;
        }
    }

    public Object getResult() {
        synchronized (this) {
            if (result == NONE) {
                suspended = true;
                return CoroutineState.COROUTINE_SUSPENDED;
            }
        }
        ResultAnalysisHelper.throwWrapped(result);
        return result;
    }

    public void resumeWith(Object value) {
        synchronized (this) {
            if (!suspended) {
                result = value;
                return;
            }
        }
        continuation.onResult(value);
    }
}
