/*
 * Singleton Guava Supplier returning the same SharedDefaults on each call, created once at class
 * initialization and held by Suppliers.ofInstance.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SharedSupplier implements Supplier {
    public static final SharedSupplier INSTANCE = new SharedSupplier();
    public final Supplier delegate = Suppliers.ofInstance(new SharedDefaults());

    @Override
    public final Object get() {
        return (SharedDefaults) delegate.get();
    }
}
