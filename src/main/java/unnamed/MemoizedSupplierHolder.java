/*
 * Shares one Guava memoizing supplier that calls its IdGenerator delegate on the first get only.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class MemoizedSupplierHolder {
    public static final Supplier lazyValue = Suppliers.memoize(new IdGenerator((byte) 4));
}
