/*
 * Copies another LinkedMapBase's entries into this map's values; a null source throws
 * NullPointerException, and the int constructor copies LinkedMapDefaults.EMPTY instead.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CopiedLinkedMap extends LinkedMapBase {
    public CopiedLinkedMap(LinkedMapBase source2) {
        super();
        source2.getClass();
        LinkedHashMap hashMap = source2.values;
        this.values.putAll(hashMap);
    }

    public CopiedLinkedMap(int ignored) {
        this(LinkedMapDefaults.EMPTY);
    }
}
