package unnamed;

/**
 * Receives a StateOwner and a StateEvent together in one call.
 */
public interface Handler2 extends StateObserver {
    void handle(StateOwner request, StateEvent response);
}
