package unnamed;

/** Integer codes and their positions. */
public final class IntegerOps {

    /** A 1-based state code as its 0-based position: 1 gives 0, 2 gives 1. */
    public static int toOrdinal(int state) {
        return state - 1;
    }
}
