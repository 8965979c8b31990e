package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Base of the list helpers, with the shared small values they hand out.
 */
public abstract class AtomicHelper {
    /** The O-level grades a subject can be given, best first. */
    public static final String[] gradeOptions = {"A", "B", "C", "D", "E", "F"};

    /** A fixed list holding the one element. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /** The registry with no entries; every lookup in it finds nothing. */
    public static GlobalRegistry create() {
        return GlobalRegistry.EMPTY;
    }
}
