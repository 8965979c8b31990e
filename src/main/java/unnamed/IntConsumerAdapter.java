/*
 * IntConsumer that routes each int either to a loader change notification or into an
 * ImmutableIntArray builder, according to the kind byte.
 */
package unnamed;

import com.google.common.primitives.ImmutableIntArray;

import java.util.function.IntConsumer;

public final class IntConsumerAdapter implements IntConsumer {
    public final byte kind;
    public final Object target;

    public IntConsumerAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(int x) {
        byte kind = this.kind;
        Object target = this.target;
        // The target is cast per kind, so kind 0 needs a LoaderHolder and any other kind an
        // ImmutableIntArray.Builder, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                LoaderHolder loader = (LoaderHolder) target;
                loader.loader.notifyChanged(1, 19, x);
                break;
            default:
                ImmutableIntArray.Builder builder = (ImmutableIntArray.Builder) target;
                builder.add(x);
                break;
        }
    }
}
