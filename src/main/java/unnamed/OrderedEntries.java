package unnamed;

import java.util.LinkedHashMap;

public final class OrderedEntries extends BaseSource {
    /**
     * Keys keep insertion order. The field is final, but the map itself can still change.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
}
