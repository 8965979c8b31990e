// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.LinkedHashSet;

/**
 * The one empty key set that stands for "all keys".
 */
public final class EmptyKeySet {
    public static final LinkedHashSet INSTANCE = new LinkedHashSet();

    private EmptyKeySet() {
    }
}
