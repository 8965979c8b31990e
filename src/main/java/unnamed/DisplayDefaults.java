package unnamed;

/**
 * Sizes shared by the list screens.
 */
public final class DisplayDefaults {
    /** Edge of a subject icon, in dp. */
    public static final int DEFAULT_SIZE = 48;
}
