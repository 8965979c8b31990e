package unnamed;

/**
 * Marks an object that carries state for its owner.
 */
public interface StateHolder {
    /**
     * The context a holder's values are collected in; a holder keeps none, so it is the empty
     * context.
     */
    EmptyContext context = EmptyContext.INSTANCE;

    /** The key values are resolved under now, shared by every holder; it may change between calls. */
    Current current = new Current();

    final class Current {
        public volatile Object key;
    }
}
