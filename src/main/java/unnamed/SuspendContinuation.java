/*
 * Resumes a suspended call. It stores the result, sets the top bit of label and invokes the owning
 * delegate again, passing itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public Object cachedResult;
    public SuspendDelegate next;
    public Object callerFrame;
    public Object result;
    public int label;
    public final SuspendDelegate owner;

    public SuspendContinuation(SuspendDelegate delegate, ContinuationBase completion) {
        super(completion);
        this.owner = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
