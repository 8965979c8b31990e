// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The saved-state handles (ConfigHolders) of one owner, by key.
 */
public final class HandleRegistry {
    public final Map handles = new LinkedHashMap();
}
