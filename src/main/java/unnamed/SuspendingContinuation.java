/*
 * Resumes a suspended receive on a MessageChannel: it stores the resumed value, sets the high bit
 * of label and calls receiveCatchingSuspend again with itself. A COROUTINE_SUSPENDED marker passes
 * through, and any other outcome is wrapped in a ReceiveResult.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MessageChannel delegate;

    public SuspendingContinuation(MessageChannel channel, ContinuationBase ContinuationBase) {
        super(ContinuationBase);
        this.delegate = channel;
    }

    @Override // unnamed.ContinuationBase
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.delegate.receiveCatchingSuspend(null, 0, 0L, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ReceiveResult(outcome);
    }
}
