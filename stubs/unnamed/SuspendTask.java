// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Kind 9: runs a two-argument block with its receiver and completes a deferred with what the
 * block gives.
 */
public final class SuspendTask extends SuspendBlock {
    public final DeferredResult deferred;
    public final BinaryFunction block;
    public Object receiver;

    public SuspendTask(DeferredResult deferred, BinaryFunction block, ContextCallback completion, byte kind) {
        super(deferred, completion, kind);
        this.deferred = deferred;
        this.block = block;
    }

    @Override
    public ContextCallback create(ContextCallback completion, Object value) {
        SuspendTask task = new SuspendTask(deferred, block, completion, kind);
        task.receiver = value;
        return task;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object outcome;
        try {
            ResultAnalysisHelper.throwWrapped(result);
            outcome = block.apply(receiver, this);
            if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
                return outcome;
            }
        } catch (RuntimeException e) {
            outcome = new FailedResult(e);
        }
        deferred.complete(outcome);
        return outcome;
    }
}
