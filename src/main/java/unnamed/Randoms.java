package unnamed;

/**
 * The shared source of random numbers: one Random per thread.
 */
public final class Randoms {
    public static final RandomProvider provider = new ThreadLocalRandomProvider();
}
