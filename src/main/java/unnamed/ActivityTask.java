package unnamed;

/**
 * A task an activity starts.
 */
public abstract class ActivityTask {
    public abstract void start();
}
