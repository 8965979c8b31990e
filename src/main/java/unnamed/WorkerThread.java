/*
 * Runs ScheduledTasks from its queue for a TaskScheduler and holds one of the scheduler's
 * threadSemaphore permits for its whole life. run first waits for a permit, then polls tasks until
 * the queue is still empty after an idle wait of up to 30 seconds, and then retires. retire works
 * under the scheduler's lock: it returns the permit, wakes waiters on that lock and clears
 * whichever of the scheduler's worker or network fields points at this thread.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public final class WorkerThread extends Thread {
    public final Object lock;
    public final BlockingQueue queue;
    /**
     * Set by retire so that the permit is released and the scheduler fields cleared at most once,
     * even though run can call retire twice.
     */
    public boolean exited = false;
    public final TaskScheduler owner;

    public WorkerThread(TaskScheduler owner, String name, BlockingQueue queue) {
        this.owner = owner;
        CursorUtil.checkNotNull(queue);
        this.lock = new Object();
        this.queue = queue;
        this.setName(name);
    }

    public final void retire() {
        TaskScheduler scheduler = this.owner;
        Object schedulerLock = scheduler.lock;
        synchronized (schedulerLock) {
            if (this.exited) {
                return;
            }

            scheduler.threadSemaphore.release();
            scheduler.lock.notifyAll();
            // A thread that matches neither field is logged as an error, but it still releases its
            // permit and is marked exited.
            if (this == scheduler.workerThread) {
                scheduler.workerThread = null;
            } else if (this == scheduler.networkThread) {
                scheduler.networkThread = null;
            } else {
                Object host = scheduler.host;
                EventLogger logger = ((ServiceHost) host).logger;
                ServiceHost.ensureInitialized(logger);
                LogChannel channel = logger.error;
                channel.log("Current scheduler thread is neither worker nor network");
            }

            this.exited = true;
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;

        EventLogger logger;
        // Interrupts do not end the wait; each one is logged and the acquire is retried until it
        // succeeds.
        while (!acquired) {
            try {
                this.owner.threadSemaphore.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                logger = ((ServiceHost) this.owner.host).logger;
                ServiceHost.ensureInitialized(logger);
                LogChannel channel = logger.warning;
                String message = String.valueOf(this.getName()).concat(" was interrupted");
                channel.logWithValue(e, message);
            }
        }

        try {
            // The priority is read once, before any task runs, so a task that keeps priority gets
            // the starting value back even after a background task lowered it.
            int threadPriority = Process.getThreadPriority(Process.myTid());

            while (true) {
                BlockingQueue pending = this.queue;
                ScheduledTask task = (ScheduledTask) pending.poll();
                if (task != null) {
                    // Tasks that do not keep the thread's priority run in the background
                    Process.setThreadPriority(task.keepPriority ? threadPriority : 10);
                    task.run();
                } else {
                    Object queueLock = this.lock;
                    synchronized (queueLock) {
                        // Emptiness is checked again under the lock, so a task queued after poll
                        // returned null skips the idle wait.
                        if (this.queue.peek() == null) {
                            // Idle workers wait up to 30 seconds for new tasks
                            try {
                                queueLock.wait(30000L);
                            } catch (InterruptedException e) {
                                logger = ((ServiceHost) this.owner.host).logger;
                                ServiceHost.ensureInitialized(logger);
                                LogChannel channel = logger.warning;
                                String message = String.valueOf(this.getName()).concat(" was interrupted");
                                channel.logWithValue(e, message);
                            }
                        }
                    }

                    Object schedulerLock = this.owner.lock;
                    synchronized (schedulerLock) {
                        // The last emptiness check and retire share the scheduler lock; retire
                        // takes that lock again, which Java's reentrant monitors allow.
                        if (this.queue.peek() == null) {
                            this.retire();
                            return;
                        }
                    }
                }
            }
        } finally {
            // This also runs if a task throws, so the permit is still returned; after the retire
            // above it does nothing because exited is already true.
            this.retire();
        }
    }
}
