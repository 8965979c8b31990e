// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Map;

/** A map and its inverse. */
public final class MapPair {
    public final Map first;
    public final Map second;

    public MapPair(Map first, Map second) {
        this.first = first;
        this.second = second;
    }
}
