/*
 * Supplies one SingletonInstance, created along with the static instance; initialize fetches it so
 * both exist early, and get returns that same object on every call.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SingletonSupplier2 implements Supplier {
    public static final SingletonSupplier2 instance = new SingletonSupplier2();
    public final Supplier supplier;

    public SingletonSupplier2() {
        final SingletonInstance value = new SingletonInstance();
        this.supplier = Suppliers.ofInstance(value);
    }

    public static void initialize() {
        ((SingletonInstance) instance.supplier.get()).getClass();
    }

    @Override
    public final Object get() {
        return (SingletonInstance) this.supplier.get();
    }
}
