/*
 * Sends field values to a Context2 writer. For each ValueKey it chooses among a per-key repeated
 * processor, a registered FieldInfo, a shared fallback processor, or the key's own write.
 * Recursive keys are deferred once the thread's RecursionDepthCounter passes 20. The copy
 * constructor copies the entries of both maps and the fallback into the new instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class FieldWriters {

    public static final FieldInfo DEFAULT_INFO = new FieldInfo();
    public static final RepeatingKeyProcessor DEFAULT_REPEATED = new RepeatingKeyProcessor((byte) 0);
    public final HashMap fieldTypes = new HashMap<>();
    public final HashMap repeatedWriters = new HashMap<>();
    public RepeatingKeyProcessor fallback;

    public FieldWriters(FieldWriters other) {
        this.fieldTypes.putAll(other.fieldTypes);
        this.repeatedWriters.putAll(other.repeatedWriters);
        this.fallback = other.fallback;
    }

    public FieldWriters() {
        this.fallback = null;
    }

    public void writeSingle(ValueKey key, Object value, Context2 writer) {
        FieldInfo info = (FieldInfo) this.fieldTypes.get(key);
        if (info != null) {
            switch (info.kind) {
            case 0:
                // Fields of kind 0 are not written.
                break;
            default:
                // At depth 21 or more, a recursive key goes to writeDeferred with its field number
                // instead of being written inline; at depth 20 it is still written directly.
                if (key.recursive && ((RecursionDepthCounter) RecursionDepthCounter.CURRENT.get()).depth > 20) {
                    writer.writeDeferred(value, key.number);
                    break;
                }
                key.write(value, writer);
                break;
            }
            return;
        }

        if (key.recursive && ((RecursionDepthCounter) RecursionDepthCounter.CURRENT.get()).depth > 20) {
            writer.writeDeferred(value, key.number);
        } else {
            key.write(value, writer);
        }
    }

    public void writeRepeated(ValueKey key, Iterator values, Context2 writer) {
        RepeatingKeyProcessor processor = (RepeatingKeyProcessor) this.repeatedWriters.get(key);
        if (processor != null) {
            processor.process(key, values, writer);
            return;
        }

        RepeatingKeyProcessor fallback = this.fallback;
        // Without a fallback, or when the key has a FieldInfo, each element goes through
        // writeSingle, so kind 0 entries are skipped and the depth check applies to each element.
        if (fallback == null || this.fieldTypes.containsKey(key)) {
            while (values.hasNext()) {
                this.writeSingle(key, values.next(), writer);
            }
            return;
        }

        fallback.process(key, values, writer);
    }
}
