// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A provider that asks its source once and keeps the answer. The source is a ValueProvider or a
 * Provider; anything else is the value itself.
 */
public final class MemoizingProvider implements ValueProvider, Provider {
    public final Object source;
    public boolean done;
    public Object value;

    public MemoizingProvider(Object source) {
        this.source = source;
    }

    public static ValueProvider of(Object source) {
        if (source instanceof MemoizingProvider) {
            return (MemoizingProvider) source;
        }
        return new MemoizingProvider(source);
    }

    @Override
    public final synchronized Object provide() {
        if (!this.done) {
            Object source = this.source;
            if (source instanceof ValueProvider) {
                this.value = ((ValueProvider) source).provide();
            } else if (source instanceof Provider) {
                this.value = ((Provider) source).get();
            } else {
                this.value = source;
            }
            this.done = true;
        }
        return this.value;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
