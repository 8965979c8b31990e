/*
 * Gives each result table's entry date as a long key, for ordering results by when they were
 * taken.
 */
package unnamed;

import com.qualera.db.ResultTable;

import java.util.function.ToLongFunction;

/**
 * Kind 0: orders results by when they were taken.
 */
public final class DurationKeyFunction implements ToLongFunction {
    public final byte kind;

    public DurationKeyFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object value) {
        return ((ResultTable) value).entryDate;
    }
}
