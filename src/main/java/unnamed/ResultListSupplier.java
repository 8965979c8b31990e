/*
 * Supplies stored results from the app database: full results when ranked is true, summaries
 * otherwise.
 */
package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.ResultDao_Impl;

import java.util.function.Supplier;

public final class ResultListSupplier implements Supplier {

    public final boolean ranked;

    public ResultListSupplier(boolean ranked) {
        super();
        this.ranked = ranked;
    }

    @Override
    public final Object get() {
        // The database instance is looked up on every call and is not kept in the supplier.
        AppDB app = AppDB.getInstance();
        return ranked
                ? ((ResultDao_Impl) app.resultDao()).getAllResults()
                : ((ResultDao_Impl) app.resultDao()).getAllResultSummaries();
    }
}
