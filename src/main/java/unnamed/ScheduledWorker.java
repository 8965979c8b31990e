/*
 * Wraps one pooled WorkerTask as a worker. The constructor reuses a task from the pool queue, or
 * creates and registers a new one. schedule submits commands to that task under this worker's
 * TaskQueue. dispose cancels those tasks and returns the WorkerTask to the pool, stamped with an
 * expiry time.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduledWorker extends AbstractDelayedExecutor implements Runnable {

	public final AtomicBoolean disposed = new AtomicBoolean();
	public final WorkerPool pool;
	public final TaskQueue tasks;
	public final WorkerTask task;

	public ScheduledWorker(WorkerPool workerPool) {
		pool = workerPool;
		tasks = new TaskQueue((byte) 0);
		WorkerTask workerTask;
		// acquire new or expired worker task
		if (!workerPool.workers.closed) {
			// Repeats while poll yields null, and creates a new task once the queue is found
			// empty.
			do {
				if (workerPool.queue.isEmpty()) {
					workerTask = new WorkerTask(workerPool.threadFactory);
					workerPool.workers.add(workerTask);
					break;
				}
				workerTask = (WorkerTask) workerPool.queue.poll();
			} while ((workerTask == null));
		} else {
			// A closed pool gets the shared disabled task instead of a live one.
			workerTask = Scheduler3.DISABLED_TASK;
		}
		task = workerTask;
	}

	@Override
    public final void dispose() {
	    // compareAndSet lets only the first dispose call release the task, so it is never queued
	    // twice.
	    if ((disposed.compareAndSet(false, true))) {
		    tasks.dispose();
			if (Scheduler3.USE_DIRECT) {
				// In direct mode the task runs this worker's run method, which queues it, instead
				// of queueing it here.
				task.submitTask(this, TimeUnit.NANOSECONDS, null);
			} else {
				// add to work queue for reuse
				WorkerPool workerPool = pool;
				// set expire time
				task.runAtNanos = System.nanoTime() + workerPool.delayNanos;
				workerPool.queue.offer(task);
			}
	    }
    }

	@Override
	public final Disposable schedule(Runnable command, TimeUnit unit) {
		// After dispose, new commands get the empty disposable and are never submitted.
		if (tasks.disposed) return EmptyDisposable.INSTANCE;
		return task.submitTask(command, TimeUnit.NANOSECONDS, tasks);
	}

    @Override
    public final void run() {
	    // add to work queue for reuse
	    WorkerPool workerPool = pool;
	    WorkerTask workerTask = task;
	    // set expire time
	    workerTask.runAtNanos = System.nanoTime() + workerPool.delayNanos;
	    workerPool.queue.offer(workerTask);
    }
}
