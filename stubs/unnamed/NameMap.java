// Stand-in for a renamed collection internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Collection;

/**
 * An IndexedMap whose values() view is a KeyCollection over its entries.
 */
public class NameMap extends IndexedMap {
    public NameMap(int capacity) {
        super(capacity);
    }

    @Override
    public final Collection values() {
        return new KeyCollection(this);
    }
}
