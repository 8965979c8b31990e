/*
 * Connects listener callbacks to a Command: success sets its result, failure its exception, and
 * notifyChanged cancels it. handle passes each incoming command to the executor inside a
 * DispatchRunnable. That runnable gets this object and mode byte 5 when this object's mode is 0,
 * and 6 for any other mode.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ForwardingCallback implements CommandHandler, SuccessListener, ErrorListener, Notifier {
    public final byte mode;
    public final Executor executor;
    public final AsyncFunction2 callback;
    public final Command task;

    public ForwardingCallback(Executor executor, AsyncFunction2 callback, Command command, byte b) {
        this.mode = b;
        this.executor = executor;
        this.callback = callback;
        this.task = command;
    }

    @Override
    public final void handle(Command command) {
        switch (this.mode) {
            case 0:
                this.executor.execute(new DispatchRunnable(this, command, (byte) 5, false));
                return;
            default:
                this.executor.execute(new DispatchRunnable(this, command, (byte) 6, false));
                return;
        }
    }

    @Override
    public void notifyChanged() {
        this.task.setCanceled();
    }

    @Override
    public void onFailure(Exception exc) {
        this.task.setException(exc);
    }

    @Override
    public void onSuccess(Object obj) {
        this.task.setResult(obj);
    }
}
