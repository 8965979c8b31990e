/*
 * Turns a subscription-style ResultSource into a Guava ListenableFuture. The constructor creates
 * the inner TaskFuture, then subscribes to the source through an ErrorForwardingSubscriber that
 * wraps a CompletionHandler holding a reference back to this object. The ListenableFuture methods
 * pass straight through to that inner future, except isCancelled, which inspects the stored value
 * itself.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CallbackFuture implements ListenableFuture
{
    public final TaskFuture future;

    public CallbackFuture(ResultSource source)
    {
        // The future must exist before subscribing, because the handler receives this object and
        // the source may call back while the constructor is still running.
        future = new TaskFuture();
        CompletionHandler subscriber = new CompletionHandler(this, (byte)1);
        source.subscribe(true, new ErrorForwardingSubscriber(subscriber));
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor)
    {
        future.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean flag)
    {
        return future.cancel(flag);
    }

    @Override
    public final Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return future.get();
    }

    @Override
    public final Object get(long l, TimeUnit timeunit) throws InterruptedException, java.util.concurrent.ExecutionException, TimeoutException {
        return future.get(l, timeunit);
    }

    @Override
    public final boolean isCancelled() {
        // Reads the inner future's value field directly and reports cancelled exactly when it
        // holds a TaskOutcome, instead of asking the inner future.
        return future.value instanceof TaskOutcome;
    }

    @Override
    public final boolean isDone() {
        return future.isDone();
    }
}
