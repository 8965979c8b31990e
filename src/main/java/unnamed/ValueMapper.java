package unnamed;

import java.util.function.Function;

/**
 * Turns a per-subject number (kinds 2 to 5: score, mark, time, question count) into the text
 * stored in the result row's comma-joined columns.
 */
public final class ValueMapper implements Function<Object, String> {
    public final byte kind;

    public ValueMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String apply(Object value) {
        return String.valueOf(value);
    }
}
