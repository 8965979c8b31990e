package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler {
	/**
	 * The returned future can be used to cancel or await the task.
	 */
	ScheduledFuture start(TaggedWrapper service);
}
