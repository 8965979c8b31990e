/*
 * Keeps the state of a suspended call to SuspendingWorker.process. On resume, invokeSuspend stores
 * the incoming result in owner, sets the sign bit of label, and calls process again with this
 * object as its continuation.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {
    public PendingCall L$0;
    public String L$1;
    public String[] L$2;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object owner;
    public int label;
    public final SuspendingWorker this$0;

    public StateMachineContinuation(SuspendingWorker worker, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = worker;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.owner = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, 0, this);
    }
}
