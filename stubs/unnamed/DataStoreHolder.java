// Stand-in for a renamed androidx.datastore internal that the decompiled copies name; only the members they call.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a data store's registry and makes the store once, when it is first asked for.
 */
public class DataStoreHolder {
    public final DataStoreRegistry registry;
    public final Lazy lazyStore;

    public DataStoreHolder(DataStoreRegistry registry) {
        this.registry = registry;
        this.lazyStore = LazyKt.lazy(() -> new DataStoreFactory(this, (byte) 1).provideValue());
    }
}
