package unnamed;

/**
 * The log site of a statement whose place is not known; it reports the defaults.
 */
public final class EmptyLogSite extends LogSite {
}
