// Stand-in for a renamed media3 internal (content metadata) that the decompiled copies name: named
// values kept in insertion order.
package unnamed;

import java.util.LinkedHashMap;

public class LinkedMapBase {
    public final LinkedHashMap values = new LinkedHashMap();
}
