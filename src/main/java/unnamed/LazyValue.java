package unnamed;

/**
 * A value made by its provider on the first get() and kept from then on.
 */
public final class LazyValue {
    private static final Object UNSET = new Object();
    private volatile Object instance = UNSET;
    private volatile Provider provider;

    public LazyValue(Provider provider) {
        this.provider = provider;
    }

    public final Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    // The provider is no longer needed once the value is made.
                    provider = null;
                }
            }
        }
        return result;
    }
}
