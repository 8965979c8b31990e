// Stand-in for a renamed Firebase internal (its dependency graph) that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Makes its value once, from its source, and hands that same value out after: a Factory or
 * Provider source is asked, a ValueProvider provides, and anything else is the value itself.
 */
public final class ScopedProvider implements Factory {
    public final Object source;
    public boolean made;
    public Object value;

    public ScopedProvider(Object source) {
        this.source = source;
    }

    public static ScopedProvider of(Object source) {
        if (source instanceof ScopedProvider) {
            return (ScopedProvider) source;
        }
        return new ScopedProvider(source);
    }

    @Override
    public final synchronized Object create() {
        if (!this.made) {
            Object source = this.source;
            if (source instanceof Factory) {
                this.value = ((Factory) source).create();
            } else if (source instanceof Provider) {
                this.value = ((Provider) source).get();
            } else if (source instanceof ValueProvider) {
                this.value = ((ValueProvider) source).provide();
            } else {
                this.value = source;
            }
            this.made = true;
        }
        return this.value;
    }
}
