package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Base of the list helpers, with the shared small values they hand out.
 */
public abstract class AtomicHelper {
    /** Its part of the Firebase sessions graph (not rebuilt here). */
    public static final ConstantProviders PROVIDER = new ConstantProviders((byte) 2);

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
