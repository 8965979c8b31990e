/*
 * Resumption object for a state machine: invokeSuspend stores the incoming value in result, sets
 * the highest bit of label, then re-enters stateMachine.execute with itself and returns its
 * result.
 */
package unnamed;

public final class ChainedInvocation extends ContinuationBase {
    public Object result;
    public int label;
    public final StateMachine stateMachine;

    public ChainedInvocation(StateMachine stateMachine, ContinuationBase continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.execute(this);
    }
}
