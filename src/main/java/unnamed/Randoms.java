package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The shared source of random numbers: one Random per thread.
 */
public final class Randoms {
    public static final RandomProvider provider = new RandomProvider() {
        @Override
        public Random getImpl() {
            return ThreadLocalRandom.current();
        }
    };
}
