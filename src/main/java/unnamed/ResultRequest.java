package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.ResultDao_Impl;

import java.util.function.Supplier;

/**
 * Reads one saved result (result_table) by id, in the background.
 */
public final class ResultRequest implements Supplier {
    public final long resultId;

    public ResultRequest(long resultId) {
        this.resultId = resultId;
    }

    @Override
    public final Object get() {
        return ((ResultDao_Impl) AppDB.getInstance().resultDao()).getResultById(resultId);
    }
}
