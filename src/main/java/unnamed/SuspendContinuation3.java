/*
 * Continuation for owner's suspend method: invokeSuspend stores the result, sets the top bit of
 * label and calls owner.invokeSuspend again with this object.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public final SuspendOwner owner;
    public int label;
    public Object result;
    public ContinuationState state;

    public SuspendContinuation3(SuspendOwner awaitOwner, ContinuationBase completion) {
        super(completion);
        this.owner = awaitOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.invokeSuspend(null, this);
    }
}
