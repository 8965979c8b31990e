// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

/** A text flag read through a provider, with its default. */
public final class StringFlag extends BaseSetting {
    public final String defaultValue;
    public volatile String value;

    public StringFlag(String key, ProviderCache provider, String defaultValue) {
        super(key, provider);
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setValue(Object value) {
        this.value = (String) value;
    }

    @Override
    public final Object getInitialValue() {
        return this.defaultValue;
    }
}
