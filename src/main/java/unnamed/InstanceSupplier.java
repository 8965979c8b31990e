/*
 * Guava Supplier singleton whose every get returns the one SuppliedInstance created when INSTANCE
 * was built, since Suppliers.ofInstance always returns the object it was given.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class InstanceSupplier implements Supplier<SuppliedInstance> {
    public static final InstanceSupplier INSTANCE;
    public final Supplier<SuppliedInstance> supplier = Suppliers.ofInstance(new SuppliedInstance());

    static {
        INSTANCE = new InstanceSupplier();
    }

    @Override
    public final SuppliedInstance get() {
        return this.supplier.get();
    }
}
