package unnamed;

/**
 * The one value a block returns when it has nothing else to hand back.
 */
public final class Done {
    public static final Done INSTANCE = new Done();

    /** The same value, under the name the connection loop reads it by. */
    public static final Done a = INSTANCE;

    private Done() {
    }
}
