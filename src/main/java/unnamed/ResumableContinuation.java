/*
 * Continuation step that, on resume, saves the result and sets bit 31 of state while keeping its
 * other bits, so 2 becomes 0x80000002. It then hands itself to owner.dispatch with false and
 * returns whatever that call returns.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public final ContinuationOwner owner;

    public ContinuationCallback callback;
    public int state;
    public Object value;
    public boolean done;

    public ResumableContinuation(ContinuationOwner impl, ContinuationBase parent) {
        super(parent);
        owner = impl;
    }

    @Override
    public final Object resume(Object result) {
        value = result;
        state |= Integer.MIN_VALUE;
        return owner.dispatch(false, this);
    }
}
