package unnamed;

/**
 * Marks the constructor that takes defaults for the options it is not given.
 */
public final class ChartOptions {
    private ChartOptions() {
    }
}
