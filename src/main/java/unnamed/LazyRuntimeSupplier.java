/*
 * Shared singleton that holds one SessionFlags, created with the instance, and returns that same
 * object from every get.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class LazyRuntimeSupplier implements Supplier {
  public static final LazyRuntimeSupplier INSTANCE =
      new LazyRuntimeSupplier();
  public final Supplier supplier =
      Suppliers.ofInstance(new SessionFlags());

  @Override
  public final Object get() {
    return (SessionFlags) supplier.get();
  }
}
