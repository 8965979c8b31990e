/*
 * Continuation frame that keeps a result, an error and flags for a suspended SuspendOperations.run
 * call. When resumed, it stores the result, sets the top bit of flags and reruns that call with
 * itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase
{
    public Throwable error;

    public int flags;

    public Object result;

    public SuspendContinuation2(ContextCallback frame) {
        super(frame);
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        // re-enters the suspended call with this continuation
        return SuspendOperations.run(null, null, null, this);
    }
}
