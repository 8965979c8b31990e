package unnamed;

/**
 * An action that launches something when run.
 */
public abstract class LaunchAction {
    public abstract void launch();
}
