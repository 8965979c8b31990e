package unnamed;

/**
 * Flags of the value checks in the reactive sources.
 */
public final class ObjectChecks {
    /** Zero: a callable's result is passed on without a further check. */
    public static final int VERIFY_FLAG = 0;
}
