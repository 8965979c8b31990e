// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

/** The shared flag registry, under the name its callers use. */
public final class MeasurementFlagSource {
    public static final FlagRegistry FACTORY = FlagRegistry.instance;
}
