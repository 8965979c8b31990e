package unnamed;

/**
 * How many events one load may return.
 */
public final class LimitConfig {
    public final int limit;

    public LimitConfig(int limit) {
        this.limit = limit;
    }
}
