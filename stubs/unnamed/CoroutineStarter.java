// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Starts a block at once on the calling thread.
 */
public final class CoroutineStarter {
    private CoroutineStarter() {
    }

    /**
     * Runs block with receiver, completing into scope; gives its result, or COROUTINE_SUSPENDED
     * when it suspended.
     */
    public static Object startInScope(ScopeContinuation scope, Object receiver, SuspendBlock block) {
        return ((SuspendBlock) block.create(scope, receiver)).invokeSuspend(Done.INSTANCE);
    }
}
