package unnamed;

/**
 * Continuation that stores the result and resumes its owner.
 */
public final class SuspendLambdaImpl extends ContinuationBase {

    public final SuspendOwner owner;
    public Object result;
    public int label;

    public SuspendLambdaImpl(SuspendOwner suspendowner, ContinuationHandle completion) {
        super(completion);
        this.owner = suspendowner;
    }

    /**
     * Stores the result, flags the label and resumes the owner with this continuation.
     */
    @Override  // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation, so the owner can read the stored result and label.
        return owner.resume(null, this);
    }
}
