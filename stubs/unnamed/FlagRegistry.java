// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

/** Makes flags read through one provider. */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry(new ProviderCache());
    public static final FlagRegistry DEFAULT = instance;
    public final ProviderCache provider;

    public FlagRegistry(ProviderCache provider) {
        this.provider = provider;
    }

    public final BooleanOption createBoolean(String key, boolean defaultValue) {
        BooleanOption option = new BooleanOption(key, this.provider, defaultValue);
        option.setValue(defaultValue);
        return option;
    }

    public final BooleanOption booleanFlag(String key, boolean defaultValue) {
        return createBoolean(key, defaultValue);
    }
}
