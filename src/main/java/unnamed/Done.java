package unnamed;

/**
 * The one value a block returns when it has nothing else to hand back.
 */
public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
