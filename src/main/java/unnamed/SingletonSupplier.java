/*
 * Supplies one AdUnits created when the SingletonSupplier is constructed, and every get on that
 * supplier returns that same object. INSTANCE is a shared, ready-made supplier.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SingletonSupplier
implements Supplier {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final Supplier supplier;

    public SingletonSupplier() {
        this.supplier = Suppliers.ofInstance(new AdUnits());
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}
