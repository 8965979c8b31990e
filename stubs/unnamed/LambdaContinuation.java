// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A suspend block whose body is named resume.
 */
public abstract class LambdaContinuation extends SuspendBlock {

    public LambdaContinuation(int arity, ContextCallback completion) {
        super(arity, completion);
    }

    @Override
    public abstract ContextCallback create(ContextCallback completion, Object value);

    public abstract Object resume(Object result);

    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }
}
