package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.Semaphore;

/**
 * Starts a service task and hands back its future. As the measurement scheduler it also keeps
 * its worker and network threads: each holds one of the two permits of threadSemaphore while it
 * runs, and lock guards them; host is the runtime whose logger they report to.
 */
public abstract class TaskScheduler {
	public final Object lock = new Object();
	public final Semaphore threadSemaphore = new Semaphore(2);
	public WorkerThread workerThread;
	public WorkerThread networkThread;
	public Object host;

	/**
	 * The returned future can be used to cancel or await the task.
	 */
	public abstract ScheduledFuture start(TaggedWrapper service);
}
