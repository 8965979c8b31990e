package unnamed;

/**
 * Receives a LifecycleOwner and a LifecycleEvent together in one call.
 */
public interface Handler2 extends StateObserver {
    void handle(LifecycleOwner request, LifecycleEvent response);
}
