/*
 * A named function whose result depends only on the mode byte fixed at construction; its arguments
 * are ignored.
 */
package unnamed;

import java.util.List;

public final class ValueSelectorFunction extends BaseFunction {
    public final byte mode;

    public ValueSelectorFunction(String name, byte mode) {
        super(name);
        this.mode = mode;
    }

    @Override
    public final RawResult apply(FragmentRegistry tokenizerRegistry, List list) {
        // Modes 1 and 2 return this function itself, mode 3 returns the number 0, and mode 0 or
        // any other value returns RawResult.UNDEFINED.
        return this.mode != 0 ? this.mode != 1 ? this.mode != 2 ? this.mode != 3 ? RawResult.UNDEFINED : new NumberValue((double) 0):this : this : RawResult.UNDEFINED;
    }
}
