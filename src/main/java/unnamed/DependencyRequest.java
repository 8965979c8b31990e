package unnamed;

/**
 * Asks a component container for the instance of type that carries the qualifier annotation.
 */
public final class DependencyRequest {
    public final Class qualifier;
    public final Class type;

    public DependencyRequest(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DependencyRequest)) {
            return false;
        }
        DependencyRequest request = (DependencyRequest) other;
        return qualifier.equals(request.qualifier) && type.equals(request.type);
    }

    @Override
    public int hashCode() {
        return qualifier.hashCode() * 1000003 ^ type.hashCode();
    }
}
