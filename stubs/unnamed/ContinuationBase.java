// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Base of a suspend call's saved state: resuming it runs the call's next step, and a result that
 * is not the suspension marker goes on to the completion.
 */
public abstract class ContinuationBase implements ContextCallback {
    public final ContextCallback completion;

    public ContinuationBase(ContextCallback completion) {
        this.completion = completion;
    }

    // The copies name the step under several names; each falls through to the next, so the one a
    // subclass overrides is the one that runs.
    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        return resumeWith(result);
    }

    public Object resumeWith(Object result) {
        return resumeWithResult(result);
    }

    public Object resumeWithResult(Object result) {
        return continueWith(result);
    }

    public Object continueWith(Object result) {
        return resumeStep(result);
    }

    public Object resumeStep(Object result) {
        throw new UnsupportedOperationException("no step to resume");
    }

    @Override
    public void onResult(Object obj) {
        Object outcome = invokeSuspend(obj);
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED && completion != null) {
            completion.onResult(outcome);
        }
    }

    @Override
    public Waiter getContext() {
        return completion != null ? completion.getContext() : null;
    }
}
