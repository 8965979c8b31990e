// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Names a component by the class it is registered under; keys of the same class are equal.
 */
public final class ProviderKey {
    public final Class type;

    public ProviderKey(Class type) {
        this.type = type;
    }

    public static ProviderKey of(Class type) {
        return new ProviderKey(type);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ProviderKey && type.equals(((ProviderKey) obj).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
