package unnamed;

/**
 * Controls the look of the window's system bars.
 */
public abstract class AbstractNode {
    public abstract boolean isLightStatusBars();

    public abstract void setLightStatusBars(boolean light);
}
