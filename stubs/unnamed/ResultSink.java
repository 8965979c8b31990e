// Stand-in for a renamed Guava future internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed once: with a value (complete), a failure (fail) or a
 * cancellation (cancel, kept as an Outcome whose success says whether to interrupt). value holds
 * what it completed with; onDone runs once after that.
 */
public abstract class ResultSink implements Future, CompletionTarget {
    /** No stack traces are recorded for failures. */
    public static final boolean traceEnabled = false;
    /** The shared cancellation Outcomes are made. */
    public static final boolean useNullInstances = false;
    private static final Object NULL = new Object();

    public volatile Object value;
    private final CountDownLatch done = new CountDownLatch(1);

    @Override
    public boolean complete(Object result) {
        return finish(result == null ? NULL : result);
    }

    public boolean fail(Throwable failure) {
        return finish(new Failure(failure));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return finish(new Outcome(mayInterruptIfRunning, null));
    }

    /**
     * Runs once, after the future completes in any way.
     */
    public void onDone() {
    }

    private boolean finish(Object result) {
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = result;
        }
        done.countDown();
        onDone();
        return true;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Outcome;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Object result() throws ExecutionException {
        Object result = value;
        if (result instanceof Outcome) {
            CancellationException cancelled = new CancellationException("Task was cancelled.");
            cancelled.initCause(((Outcome) result).failure);
            throw cancelled;
        }
        if (result instanceof Failure) {
            throw new ExecutionException(((Failure) result).failure);
        }
        return result == NULL ? null : result;
    }

    private static final class Failure {
        final Throwable failure;

        Failure(Throwable failure) {
            this.failure = failure;
        }
    }
}
