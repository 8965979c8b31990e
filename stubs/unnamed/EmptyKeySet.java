// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The one empty key set that stands for "all keys".
 */
public final class EmptyKeySet {
    public static final Set INSTANCE = Collections.unmodifiableSet(new java.util.HashSet());

    private EmptyKeySet() {
    }
}
