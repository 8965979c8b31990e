/*
 * A string setting on top of BaseSetting's key and cache: parsing returns the stored string
 * unchanged, casting only checks it is a String, and a volatile field holds the last cached value
 * so every thread reads the latest one.
 */
package unnamed;

public final class Preference
        extends BaseSetting
{
    public final String value;


    public volatile String cachedValue;


    public Preference(final String key, final ProviderCache cache, final String value) {
        super(key, cache);
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object parseValue(final String s) {
        return s;
    }

    @Override
    public final Object castValue(final Object o) {
        return (String)o;
    }

    @Override
    public final Object getCachedValue() {
        return this.cachedValue;
    }

    @Override
    public final void setCachedValue(final Object o) {
        this.cachedValue = (String)o;
    }
}
