package unnamed;

/**
 * A registered component and the factory that builds it.
 */
public final class ComponentInfo {
    public final Transform factory;

    public ComponentInfo(Transform factory) {
        this.factory = factory;
    }
}
