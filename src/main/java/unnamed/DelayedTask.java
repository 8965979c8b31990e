/*
 * Runs a subclass's runTask work on the main looper after a delay, and can cancel it. Each
 * instance posts and removes its own RunnableWrapper, while all instances share one lazily created
 * static handler.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask {
	/**
	 * Wall-clock milliseconds when the task was last scheduled; cancel resets it to 0.
	 */
	public volatile long startTime;
	public final RunnableWrapper runnable;
	public static volatile LooperHandler handler;
	public final ServiceContainer services;

	public DelayedTask(ServiceContainer services) {
		CursorUtil.checkNotNull((Object) services);
		this.services = services;
		this.runnable = new RunnableWrapper(this, services, (byte) 2, false);
	}

	public final void cancel() {
		this.startTime = 0L;
		getHandler().removeCallbacks(this.runnable);
	}

	public abstract void runTask();

	public final void scheduleDelayed(long time) {
		// Cancelling first removes any earlier post of this runnable, so rescheduling replaces
		// rather than adds.
		cancel();
		// A negative delay only cancels and leaves startTime at 0.
		if (time >= 0) {
			ServiceContainer services = this.services;
			services.getClock().getClass();
			this.startTime = System.currentTimeMillis();
			if (getHandler().postDelayed(this.runnable, time)) {
				return;
			}
			services.getLogger().scheduleLog.log(time, "Failed to schedule delayed post. time");
		}
	}

	public final Handler getHandler() {
		if (handler != null) {
			return handler;
		}
		LooperHandler looperHandler;
		// Checking again under the class lock, with the volatile field, means only one
		// LooperHandler is created even when threads race here.
		synchronized (DelayedTask.class) {
			if (handler == null) {
				handler = new LooperHandler(services.getContext().getMainLooper(), (byte) 2);
			}
			looperHandler = handler;
		}
		return looperHandler;
	}
}
