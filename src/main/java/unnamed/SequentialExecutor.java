/*
 * Executor that funnels tasks through one worker runnable submitted to the delegate. The deque is
 * both the task store and the lock. runState 1 and 2 lead to a new submission of workerRunnable,
 * while 3 and 4 only enqueue. sequence lets execute detect whether the worker has advanced since
 * this submission.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {


    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public int runState = 1;
    public long sequence = 0L;
    public final ProgressHost workerRunnable = new ProgressHost(this);

    public SequentialExecutor(Executor delegate) {
        CursorUtil.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable task) {
        CursorUtil.requireNonNull(task);
        ModalRunnable submitted;
        long oldRunCount;
        synchronized(queue) {
            // In states 3 and 4, the task is queued unwrapped and the delegate is not called
            // again.
            if (runState == 4 || runState == 3) {
                queue.add(task);
                return;
            }
            oldRunCount = sequence;
            // The wrapper's identity is what removeLastOccurrence finds if the delegate refuses
            // the worker.
            submitted = new ModalRunnable(task, (byte)1);
            queue.add(submitted);
            runState = 2;
        }

        try {
            delegate.execute(workerRunnable);
        } catch (RuntimeException | Error t) {
            synchronized(queue) {
                // The wrapper is taken back only while the state is still 1 or 2. The error is
                // rethrown unless it is a RejectedExecutionException whose task was no longer in
                // the queue; in that case the task stays with the worker.
                boolean removed = (runState == 1 || runState == 2) && queue.removeLastOccurrence(submitted);

                if (!(t instanceof RejectedExecutionException) || removed) {
                    throw t;
                }
            }
            return;
        }

        // This read takes no lock and is only a quick exit; the locked check below decides the
        // state.
        if (runState != 2) {
            return;
        }

        synchronized(queue) {
            // The state moves to 3 only if sequence has not changed and the state is still 2 since
            // this call queued its task.
            if (sequence == oldRunCount && runState == 2) {
                runState = 3;
            }
        }
    }


    @Override
    public final String toString() {
        // The identity hash, not hashCode, tells instances apart in the string.
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }

}
