/*
 * Emits the single value from a TaskDispatcher's call to each subscriber, running the call
 * synchronously inside subscribe. A SingleItemSubscription goes to the observer first, and its
 * integer state then decides whether the call runs, how the result is delivered, and whether
 * completion follows.
 */
package unnamed;

public final class CallableObservable implements ReactiveSource {

    public final TaskDispatcher callable;

    public CallableObservable(TaskDispatcher callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribe(EventObserver observer) {
        Object result;
        SingleItemSubscription subscription = new SingleItemSubscription(observer);
        observer.onSubscribe(subscription);
        // If onSubscribe left the subscription in state 4, the call never runs and nothing is
        // emitted.
        if (subscription.get() == 4) {
            return;
        }
        try {
            result = this.callable.call();
            int marker = ObjectChecks.VERIFY_FLAG;
        } catch (Throwable error) {
            IconUtils.throwIfFatal(error);
            // An error raised once the state is 4 goes to IconUtils.handleError instead of the
            // observer.
            if (subscription.get() != 4) {
                observer.onError(error);
                return;
            } else {
                IconUtils.handleError(error);
                return;
            }
        }
        int state = subscription.get();
        // Mask 54 covers bits 2, 4, 16 and 32, so if any of them is already set the result is
        // dropped.
        if ((state & 54) != 0) {
            return;
        }
        EventObserver actual = subscription.actual;
        // In state 8 the result is stored in subscription.value, the state moves to 16, and onNext
        // gets null. In any other state the state moves to 2 and the result goes directly to
        // onNext.
        if (state == 8) {
            subscription.value = result;
            subscription.lazySet(16);
            actual.onNext(null);
        } else {
            subscription.lazySet(2);
            actual.onNext(result);
        }
        // onComplete follows only if onNext did not move the state to 4.
        if (subscription.get() != 4) {
            actual.onComplete();
        }
    }
}
