package unnamed;

/**
 * A stream that delivers to an observer once subscribed.
 */
public interface ReactiveSource {
    void subscribe(EventObserver observer);
}
