/*
 * Continuation object that records the value it is resumed with and re-enters its owner's resume
 * method with itself.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationBase {
    public final ContinuationOwner owner;
    public int label;
    public Object result;
    public SuspendCallback callback;

    public SuspendContinuation6(ContinuationOwner owner, ContinuationBase baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resume) {
        this.result = resume;
        // Setting the top bit leaves label negative after any resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
