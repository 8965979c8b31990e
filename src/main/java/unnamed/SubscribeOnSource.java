package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Calls the source's task on a worker of the given scheduler and hands its result, or its error,
 * to the observer from there.
 */
public final class SubscribeOnSource implements ReactiveSource {
    public final CallableObservable source;
    public final DeliveryScheduler scheduler;

    public SubscribeOnSource(CallableObservable source, DeliveryScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(final EventObserver observer) {
        final AbstractDelayedExecutor worker = scheduler.createWorker();
        // Disposing the subscription stops the worker.
        observer.onSubscribe(worker);
        worker.schedule(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = source.callable.call();
                } catch (Throwable error) {
                    IconUtils.throwIfFatal(error);
                    observer.onError(error);
                    worker.dispose();
                    return;
                }
                observer.onNext(result);
                observer.onComplete();
                worker.dispose();
            }
        }, TimeUnit.NANOSECONDS);
    }
}
