package unnamed;

/**
 * A Provider that builds its object from other providers.
 */
public interface Factory extends Provider {
    /** Makes the object; implementations override this or get(), and the other one hands on to it. */
    default Object create() {
        return get();
    }

    @Override
    default Object get() {
        return create();
    }
}
