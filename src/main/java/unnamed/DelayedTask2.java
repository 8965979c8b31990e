package unnamed;

/**
 * A task a worker runs after a delay.
 */
public interface DelayedTask2 extends Runnable {
}
