// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/** A component as registered: the factory that makes its instance from the container. */
public final class ComponentInfo {
    public final Transform factory;

    public ComponentInfo(Transform factory) {
        this.factory = factory;
    }
}
