package unnamed;

/**
 * Controls the look of the window's system bars.
 */
public abstract class AbstractNode {
    /** Its part of the Firebase sessions graph (not rebuilt here). */
    public static final ConstantProviders PROVIDER = new ConstantProviders((byte) 1);

    public abstract boolean isLightStatusBars();

    public abstract void setLightStatusBars(boolean light);
}
