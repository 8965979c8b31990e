/*
 * A shared singleton Supplier that returns, through Suppliers.ofInstance, the single FlagValues
 * object created when the instance was built.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class TutorSupplier implements Supplier {
    public static final TutorSupplier INSTANCE = new TutorSupplier();
    public final Supplier delegate = Suppliers.ofInstance(new FlagValues());

    @Override
    public final Object get() {
        return (FlagValues) delegate.get();
    }
}
