/*
 * Disposes the held completion handle on any error, and reports this node as never recoverable.
 */
package unnamed;

public final class ErrorForwarder extends CompletionNode {
    public final CompletionHandle listener;

    public ErrorForwarder(CompletionHandle listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable e) {
        listener.dispose();
    }

    @Override
    public final boolean isRecoverable() {
        return false;
    }
}
