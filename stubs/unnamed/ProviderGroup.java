// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/** The parts the initializer runs with, set one by one. */
public final class ProviderGroup {
    public ValueProvider configProvider;
    public ValueProvider preferenceProvider;
    public DataHolder dataHolder;
    public ValueProvider fallbackPreferenceProvider;
}
