/*
 * Shared supplier that returns one MeasurementFlags created with each SharedSupplier2 instance.
 * Suppliers.ofInstance gives back that same object on every get.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SharedSupplier2 implements Supplier {
    public final Supplier supplier = Suppliers.ofInstance(new MeasurementFlags());

    public static final SharedSupplier2 INSTANCE = new SharedSupplier2();

    @Override
    public final Object get() {
        return (MeasurementFlags) supplier.get();
    }

}
