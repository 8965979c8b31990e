/*
 * Declares three string flags, each keyed by a numeric id string with an empty default. All three
 * read through the shared provider cache.
 */
package unnamed;

public final class AdUnits {
    public static final StringFlag primaryAdUnit;
    public static final StringFlag secondaryAdUnit;
    public static final StringFlag tertiaryAdUnit;

    static {
        // The cast requires FlagSources.instance.provider to be a ProviderCache; any other type
        // makes class initialisation fail.
        final ProviderCache provider = (ProviderCache) FlagSources.instance.provider;
        primaryAdUnit = new StringFlag("45761323", provider, "");
        secondaryAdUnit = new StringFlag("45762029", provider, "");
        tertiaryAdUnit = new StringFlag("45762030", provider, "");
    }
}
