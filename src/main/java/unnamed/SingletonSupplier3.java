/*
 * Supplier whose get returns the same DefaultInstance every time. The instance is created when
 * this supplier is constructed and is held by Guava's Suppliers.ofInstance.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SingletonSupplier3 implements Supplier {
    public static final SingletonSupplier3 INSTANCE = new SingletonSupplier3();
    public final Supplier mSupplier = Suppliers.ofInstance(new DefaultInstance());

    @Override
    public final Object get() {
        return (DefaultInstance) mSupplier.get();
    }
}
