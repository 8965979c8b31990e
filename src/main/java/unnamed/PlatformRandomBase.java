package unnamed;

import java.util.Random;

/**
 * Hands out random numbers from the platform Random that getImpl supplies.
 */
public abstract class PlatformRandomBase {
    public abstract Random getImpl();

    public final Random getRandom() {
        return getImpl();
    }
}
