/*
 * Builds the static PROVIDERS list during class initialization. It wraps an iterator over one new
 * DispatcherFactory in an IteratorAdapter and an IterableWrapper, then collects it with
 * CollectionUtils.toList.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceProviders {
    public static final List PROVIDERS;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        }
        catch(Throwable e) {
            // Any failure while building the iterator is rethrown as ServiceConfigurationError and
            // fails class initialization.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        iterator.getClass();
        IteratorAdapter adapter = new IteratorAdapter(iterator, ((byte)2));
        PROVIDERS = CollectionUtils.toList(new IterableWrapper(adapter));
    }
}
