// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Shared empty values: the config source with nothing in it, and the empty set.
 */
public final class EmptyCollections implements ConfigSource {
    public static final EmptyCollections INSTANCE = new EmptyCollections();
    public static final Set SET = Collections.emptySet();

    private EmptyCollections() {
    }
}
