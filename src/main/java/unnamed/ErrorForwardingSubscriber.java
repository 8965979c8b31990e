/*
 * Subscriber that never reports itself cancelled and passes every error straight to the fail
 * method of the DbFunction given at construction.
 */
package unnamed;

public final class ErrorForwardingSubscriber extends SubscriberBase {
    public final DbFunction downstream;

    public ErrorForwardingSubscriber(DbFunction delegate) {
        this.downstream = delegate;
    }

    @Override // unnamed.SubscriberBase
    public final boolean isCancelled() {
        return false;
    }

    @Override // unnamed.SubscriberBase
    public final void onError(Throwable t) {
        this.downstream.fail(t);
    }
}
