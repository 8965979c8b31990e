// Stand-in for a renamed Flogger internal (a metadata key) that the decompiled copies name: a named,
// typed key that may repeat and writes its values to a handler.
package unnamed;

import java.util.Iterator;

public class ValueKey {
    public final String name;
    public final Class b;
    /** The key may hold several values (c and repeating say the same). */
    public final boolean c;
    public final boolean repeating;
    /** The key writes through its own code, so deep recursion falls back to plain writes. */
    public final boolean recursive;
    public final boolean repeatable;
    public final int number;

    public ValueKey(String name, Class valueType, boolean repeating, boolean recursive, int number) {
        this.name = name;
        this.b = valueType;
        this.c = repeating;
        this.repeating = repeating;
        this.recursive = recursive;
        this.repeatable = recursive;
        this.number = number;
    }

    /** Writes one value under the key's name. */
    public void write(Object value, Context2 writer) {
        writer.write(value, this.name);
    }

    /** Writes each value in turn. */
    public void emitValues(Iterator values, Context2 writer) {
        while (values.hasNext()) {
            write(values.next(), writer);
        }
    }

    @Override
    public final String toString() {
        return getClass().getName() + "/" + this.name + "[" + this.b.getName() + "]";
    }
}
