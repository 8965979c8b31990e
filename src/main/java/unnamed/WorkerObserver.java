/*
 * Moves a stream's events onto a worker's thread. onNext queues values, and onError or onComplete
 * set done; each then calls schedule(), and the inherited counter lets only the call that lifts it
 * from zero post run(). run() delivers the queued values in order, then the error or the
 * completion, and disposes the worker. dispose() cancels upstream and the worker instead.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Passes a stream on to its observer through a worker: values are queued and delivered in order
 * on the worker's thread, then the completion or error, after which the worker is stopped.
 */
public final class WorkerObserver extends AtomicInteger implements EventObserver, Disposable, Runnable {
    public final EventObserver downstream;
    public final AbstractDelayedExecutor worker;
    public final int bufferSize;
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public Disposable upstream;
    public Throwable error;
    /**
     * Volatile, so run() sees it. error is written before done is set and is read in run() only
     * after done is seen, so error needs no volatile of its own.
     */
    public volatile boolean done;
    public volatile boolean disposed;

    public WorkerObserver(EventObserver downstream, AbstractDelayedExecutor worker, int bufferSize) {
        this.downstream = downstream;
        this.worker = worker;
        this.bufferSize = bufferSize;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        upstream = disposable;
        // Downstream gets this object rather than upstream, so its dispose() also stops the worker
        // and empties the queue.
        downstream.onSubscribe(this);
    }

    @Override
    public void onNext(Object value) {
        if (done) {
            return;
        }
        queue.offer(value);
        schedule();
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            IconUtils.handleError(error);
            return;
        }
        this.error = error;
        done = true;
        schedule();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        schedule();
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            upstream.dispose();
            worker.dispose();
            // A zero count means no run() is pending, so the queue is cleared here; otherwise
            // run() sees disposed and clears it. The count then never returns to zero, so
            // schedule() posts nothing more.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    public void schedule() {
        if (getAndIncrement() == 0) {
            worker.schedule(this, TimeUnit.NANOSECONDS);
        }
    }

    @Override
    public void run() {
        int missed = 1;
        while (true) {
            while (true) {
                if (disposed) {
                    queue.clear();
                    return;
                }
                // done is read before polling: if it was already true and the queue is then empty,
                // every value has been delivered.
                boolean finished = done;
                Object value = queue.poll();
                if (finished && value == null) {
                    disposed = true;
                    if (error != null) {
                        downstream.onError(error);
                    } else {
                        downstream.onComplete();
                    }
                    worker.dispose();
                    return;
                }
                if (value == null) {
                    break;
                }
                downstream.onNext(value);
            }
            // Subtracts the requests this pass covered, and calls made meanwhile leave a
            // remainder. Example: the count is 1 at start, two onNext calls during the drain make
            // it 3, this returns 2 and the loop drains again, then 2 - 2 = 0 ends it.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }
}
