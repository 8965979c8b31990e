/*
 * Continuation that resumes a SuspendingCall: invokeSuspend stores the resumed value in result,
 * sets the top bit of state, then re-enters function with itself as the continuation and returns
 * whatever that call returns.
 */
package unnamed;

public final class CoroutineContinuation
        extends ContinuationBase
{
    public SuspendingCall delegate;
    public Object result;
    public int state;
    public Object savedArg;
    public final SuspendingCall function;

    public CoroutineContinuation(
            final SuspendingCall function,
            final ContextCallback completion)
    {
        super(completion);
        this.function = function;
    }

    @Override
    final public Object invokeSuspend(final Object result)
    {
        this.result = result;
        this.state |= 0x80000000;
        return this.function.call(null, this);
    }
}
