package unnamed;

/**
 * Receives a stream: first its subscription, then values, then one completion or error.
 */
public interface EventObserver {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
