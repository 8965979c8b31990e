/*
 * Supplies a value on demand by passing the holder's current key and the supplier's items to the
 * session's LogUtil resolve and returning its result.
 */
package unnamed;

import java.util.List;

public final class ComputeTask extends AbstractDataStore implements ValueProvider3 {
    public final Session session;
    public final Supplier supplier;
    public final StateHolder holder;
    public ComputeTask(Session session, Supplier supplier, StateHolder holder) {
        super(0);
        this.session = session;
        this.supplier = supplier;
        this.holder = holder;
    }

    @Override
    public final Object provideValue() {
        LogUtil logger = this.session.logUtil;
        // Throws NullPointerException before the supplier is asked if the session has no LogUtil.
        logger.getClass();
        List list = supplier.items();
        return logger.resolve(holder.current.key, list);
    }
}
