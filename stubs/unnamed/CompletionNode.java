// Stand-in for a renamed kotlinx.coroutines internal (a job completion handler) that ErrorForwarder
// names.
package unnamed;

public abstract class CompletionNode {

    /** Called when the job fails with the error. */
    public abstract void onError(Throwable e);

    public abstract boolean isRecoverable();
}
