/*
 * Holds one shared immutable empty list, typed as Object.
 */
package unnamed;

import java.util.Collections;

/**
 * Shared empty collections.
 */
public final class Empties {
    public static final Object LIST = Collections.EMPTY_LIST;
}
