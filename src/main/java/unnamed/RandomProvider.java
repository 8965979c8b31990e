package unnamed;

import java.util.Random;

/**
 * A source of random numbers backed by a java.util.Random that each kind supplies (per thread for
 * Randoms.provider).
 */
public abstract class RandomProvider {

    public abstract Random getImpl();

    public final Random getRandom() {
        return getImpl();
    }

    public final Random random() {
        return getImpl();
    }
}
