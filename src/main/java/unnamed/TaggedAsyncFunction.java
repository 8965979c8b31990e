/*
 * AsyncFunction whose kind byte picks one of three actions on target: kind 0 checks a status code
 * and may reconnect, kind 1 runs the input as a task on the background executor, and any other
 * kind hands back the target's pending future.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class TaggedAsyncFunction implements AsyncFunction {
    public final byte kind;
    public final Object target;

    public TaggedAsyncFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        ListenableFuture future;
        switch (this.kind) {
            case 0: {
                ConnectionState state = (ConnectionState)this.target;
                int error = ((StatusResponse)input).errorCode;
                // on one of these status codes, reconnect unless already closed
                if (error == 29501 || error == 29537 || error == 29538 || error == 29539 || error == 29540 || error == 29541 || error == 29542 || error == 29543 || error == 29544) {
                    if (!state.closer.isClosed()) {
                        state.reconnect();
                    }
                }
                // Returns an already completed future whatever the status code was.
                future = Futures.immediateVoidFuture();
                break;
            }
            case 1: {
                TaskRunner runner = (TaskRunner)this.target;
                TaskInput taskInput = (TaskInput)input;
                future = Futures.submit(new TaskCallable(runner, taskInput), runner.executors.background());
                break;
            }
            default:
                // Wrapped so that cancelling the returned future does not cancel the pending one.
                future = Futures.nonCancellationPropagating((ListenableFuture)((ReleaseContext)this.target).pendingFuture.get());
        }

        return future;
    }
}
