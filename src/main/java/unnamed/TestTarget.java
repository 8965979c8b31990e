package unnamed;

/**
 * An action on the app's screens that a tutor tool hands back to be run (a test to take).
 */
public abstract class TestTarget {
}
