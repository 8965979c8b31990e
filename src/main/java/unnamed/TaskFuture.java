package unnamed;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

/** The future of a worker's result (whether it should be rescheduled). */
public final class TaskFuture extends ResultFuture implements TaskHandle {

    /** Runs the listener on the executor once this future is done, however it ends. */
    @Override
    public final void addListener(final Runnable listener, Executor executor) {
        whenCompleteAsync(new BiConsumer() {
            @Override
            public void accept(Object result, Object error) {
                listener.run();
            }
        }, executor);
    }
}
