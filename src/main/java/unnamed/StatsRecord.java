package unnamed;

/**
 * Marks a listener that collects playback statistics from analytics events.
 */
public interface StatsRecord {
}
