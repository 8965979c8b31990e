// Stand-in for a renamed Flogger internal (a metadata set) that the decompiled copies name; as it
// stands (MathSeriesNode) it is the empty set.
package unnamed;

import java.util.Collections;
import java.util.Set;

public class Message2 {

    /** Writes every key and value through the writers; the empty set writes nothing. */
    public void write(FieldWriters writer, Context context) {
    }

    public int size() {
        return 0;
    }

    public Set keys() {
        return Collections.emptySet();
    }
}
