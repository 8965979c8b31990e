/*
 * Registers one boolean flag with the default registry, keyed by a numeric id and defaulting to
 * false.
 */
package unnamed;

public final class ExperimentFlags {
    public static final BooleanOption LIVE_CHAT_FLAG = FlagRegistry.DEFAULT.booleanFlag("45759152", false);

}
