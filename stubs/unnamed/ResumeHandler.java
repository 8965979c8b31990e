// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/** The completion handler that resumes a waiter once its deferred completes. */
public final class ResumeHandler {
    public final SuspendWaiter waiter;

    public ResumeHandler(SuspendWaiter waiter) {
        this.waiter = waiter;
    }
}
