// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A named setting read through a provider (or of a type). getValue is each setting's own; the rest
 * default to a setting that parses and casts nothing and keeps its cached value here.
 */
public abstract class BaseSetting {
    public final String key;
    public final ProviderCache provider;
    public final SettingType type;
    public volatile Object cached;

    public BaseSetting(String key, ProviderCache provider) {
        this.key = key;
        this.provider = provider;
        this.type = null;
    }

    public BaseSetting(String key, SettingType type) {
        this.key = key;
        this.provider = null;
        this.type = type;
    }

    public abstract Object getValue();

    public Object isPersistent() {
        return Boolean.FALSE;
    }

    public void setValue(Object value) {
        setCachedValue(value);
    }

    public Object getInitialValue() {
        return null;
    }

    public Object parseValue(String serialised) {
        return serialised;
    }

    public Object castValue(Object value) {
        return value;
    }

    public Object getCachedValue() {
        return this.cached;
    }

    public void setCachedValue(Object value) {
        this.cached = value;
    }
}
