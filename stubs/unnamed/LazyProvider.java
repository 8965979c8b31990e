// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A value made by its provider on the first getValue and kept from then on.
 */
public final class LazyProvider {
    private final LazyValue value;

    public LazyProvider(Provider provider) {
        this.value = new LazyValue(provider);
    }

    public Object getValue() {
        return value.get();
    }
}
