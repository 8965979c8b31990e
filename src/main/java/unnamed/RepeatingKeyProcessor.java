/*
 * Routes an iterator of values for a key into a Context2, depending on the mode byte. Mode 0 does
 * nothing. Any other mode emits the values when the key is repeating and logs a warning otherwise.
 */
package unnamed;

import java.util.Iterator;

public final class RepeatingKeyProcessor {
    public final byte mode;

    public RepeatingKeyProcessor(byte b) {
        this.mode = b;
    }

    private final void emitRepeated(ValueKey valueKey, Iterator iterator, Context2 context2) {
    }

    public final void process(ValueKey it, Iterator values, Context2 context2) {
        switch (this.mode) {
            case 0:
                break;
            default:
                // A non-repeating key consumes none of the values.
                if (it.repeating) {
                    // deep nesting: write each value under the key's name instead of emitting through the key
                    if (it.repeatable && ((RecursionDepthCounter) RecursionDepthCounter.current.get()).depth > 20) {
                        while (values.hasNext()) {
                            String name = it.name;
                            context2.write(values.next(), name);
                        }
                        break;
                    }
                    // Below the depth limit, or for a key that is not repeatable, the key emits
                    // the values itself.
                    it.emitValues(values, context2);
                    break;
                }
                Logger22.warn("non repeating key");
                break;
        }
    }
}
