/*
 * Continuation for owner's suspending invoke. On resume it stores the result, sets the top bit of
 * label and calls owner.invoke again with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {
    public final SuspendSource owner;
    public Object result;
    public int label;
    public NyContext context;

    public SuspendContinuation5(SuspendSource owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
