/*
 * Result callback that applies one stored int to its target, choosing the target type and field by
 * kind. Kind 0 writes a PeriodListener level; kind 1 and all other kinds pass the value to a
 * Builder's primary or secondary setter.
 */
package unnamed;

public final class IntFieldSetter implements ResultCallback3 {
    public final byte kind;
    public final int value;

    // Kind 0: stores the value on a PeriodListener target
    public IntFieldSetter(ChunkTarget chunkTarget, int value, Binding binding, Binding binding2) {
        this((byte) 0, value);
    }

    public IntFieldSetter(byte kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onResult(Object target) {
        byte kind = this.kind;
        int value = this.value;
        switch (kind) {
            case 0: {
                PeriodListener periodListener = (PeriodListener) ((StatsRecord) target);
                // The flag is set only when value is 1 and is never cleared here, while level is
                // overwritten on every call.
                if (value == 1) {
                    periodListener.levelOneReached = true;
                }
                periodListener.level = value;
                return;
            }
            case 1: {
                ((Builder) target).setPrimaryInt(value);
                return;
            }
            default: {
                ((Builder) target).setSecondaryInt(value);
                return;
            }
        }
    }
}
