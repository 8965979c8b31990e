/*
 * Ties a cancellable callback to a lifecycle: the callback is added to the registry on each start
 * and cancelled on stop, and on destroy the whole binding is torn down. The constructor registers
 * the object as an observer, so events reach it as soon as it is built.
 */
package unnamed;

public final class LifecycleBoundJob implements Handler2, Cancelable {

	public PendingJob job;
	public final BackPressDispatcher registry;
	public final Lifecycle lifecycle;
	public final ResponseEvent store;

	public LifecycleBoundJob(BackPressDispatcher backPressDispatcher, Lifecycle lifecycle, ResponseEvent responseEvent) {
		responseEvent.getClass();
		this.registry = backPressDispatcher;
		this.lifecycle = lifecycle;
		this.store = responseEvent;
		lifecycle.addObserver(this);
	}

	@Override
	public final void handle(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
		if (lifecycleEvent == LifecycleEvent.ON_START) {
			this.job = this.registry.addCancellableCallback(this.store);
		} else if (lifecycleEvent == LifecycleEvent.ON_STOP) {
			PendingJob pendingJob = this.job;
			if (pendingJob != null) {
				pendingJob.cancel();
			}
		} else if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
			cancel();
		}
	}

	@Override
	public final void cancel() {
		this.lifecycle.removeObserver(this);
		ResponseEvent responseEvent = this.store;
		responseEvent.getClass();
		responseEvent.observers.remove(this);
		PendingJob pendingJob = this.job;
		if (pendingJob != null) {
			pendingJob.cancel();
		}
		this.job = null;
	}
}
