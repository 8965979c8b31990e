// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A suspend block as a continuation: create makes the instance that runs for one call, and
 * invokeSuspend runs its body. Resuming it runs the body with the result and hands the body's
 * outcome (a FailedResult when it throws) to the completion, unless the body suspended.
 * The kind form is the measurement block (kind 1) of MeasurementImpl.
 */
public class SuspendBlock implements ContextCallback {
    public final int arity;
    public final ContextCallback completion;
    public final Object source;
    public final byte kind;

    public SuspendBlock(int arity, ContextCallback completion) {
        this.arity = arity;
        this.completion = completion;
        this.source = null;
        this.kind = -1;
    }

    public SuspendBlock(Object source, ContextCallback completion, byte kind) {
        this.arity = 2;
        this.completion = completion;
        this.source = source;
        this.kind = kind;
    }

    public ContextCallback create(ContextCallback completion, Object value) {
        return new SuspendBlock(source, completion, kind);
    }

    /**
     * The measurement block needs the platform's suspending call, which is not here.
     */
    public Object invokeSuspend(Object result) {
        ResultAnalysisHelper.throwWrapped(result);
        throw new UnsupportedOperationException("This suspend block has no body here");
    }

    @Override
    public void onResult(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable error) {
            outcome = new FailedResult(error);
        }
        completion.onResult(outcome);
    }

    @Override
    public Waiter getContext() {
        return completion.getContext();
    }
}
