/*
 * Holds one boolean setting for BaseSetting and exposes it through the Object-typed getValue and
 * setValue; value is volatile, so a write on one thread is seen by readers on other threads.
 */
package unnamed;

public final class BooleanOption extends BaseSetting {
    public volatile boolean value;
    public final boolean isPersistent;

    public BooleanOption(String key, ProviderCache cache, boolean isPersistent) {
        super(key, cache);
        this.isPersistent = isPersistent;
    }

    @Override
    public final Object isPersistent() {
        return this.isPersistent;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setValue(Object value) {
        this.value = (Boolean)value;
    }
}
