/*
 * Continuation frame for a suspending method of ResumableOwner. Its fields keep locals across
 * suspension, and resume stores the result before re-entering the owner's method with this frame.
 */
package unnamed;

public final class ResumableCall2 extends ContinuationBase {
    public final ResumableOwner owner;
    public ResumableOwner source;
    public ResumableLock lock;
    public boolean done;
    public Object result;
    public int state;

    public ResumableCall2(ResumableOwner resumableOwner, ContextCallback contextCallback) {
        super(contextCallback);
        this.owner = resumableOwner;
    }

    @Override
    public final Object resume(Object object) {
        this.result = object;
        // Setting the sign bit leaves the lower bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resumeWith(false, this);
    }
}
