package unnamed;

/**
 * The provider held until a real one is set: it provides nothing.
 */
public final class DefaultProvider implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
