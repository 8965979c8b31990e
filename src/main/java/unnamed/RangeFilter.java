package unnamed;

/**
 * Implementations decide whether key falls within the bounds given by the other four arguments.
 */
public interface RangeFilter {
    public abstract boolean isInRange(int s, int middle, int endexc, int right, int key);
}
