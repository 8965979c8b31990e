/*
 * On subscription, wraps the observer in an ObserverAdapter and passes it to the observer through
 * onSubscribe. It then schedules a ProgressHost task on the scheduler and attaches the returned
 * handle to the adapter through DisposableSlots.
 */
package unnamed;

public final class ResultSubscriber extends AtomicHelper {
    public final CallableObservable source;
    public final WorkerFactory scheduler;

    public ResultSubscriber(CallableObservable callableObservable, WorkerFactory scheduler) {
        this.source = callableObservable;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeObserver(EventObserver observer) {
        ObserverAdapter subscribeOnObserver = new ObserverAdapter(observer);
        observer.onSubscribe(subscribeOnObserver);
        // onSubscribe runs before scheduling, so the observer already holds the adapter before any
        // scheduled work can reach it.
        DisposableSlots.attach(subscribeOnObserver, this.scheduler.schedule(new ProgressHost(this, subscribeOnObserver, (byte) 14, false)));
    }
}
