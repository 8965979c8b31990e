package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.NotifyDao_Impl;
import com.qualera.db.ResultTable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Built from rows, a background write of notification rows that yields their ids. Built from an
 * exam report, the step after its result row is written: the row takes its new id and goes to the
 * callback.
 */
public final class SaveTask implements Supplier, CatalogDispatcher {
    public final byte kind;
    public final ArrayList rows;
    public final ExamReport report;
    public final Callback callback;
    public final ResultTable result;
    public final String examType;

    public SaveTask(ArrayList rows, byte kind) {
        this.kind = kind;
        this.rows = rows;
        this.report = null;
        this.callback = null;
        this.result = null;
        this.examType = null;
    }

    public SaveTask(byte kind, ExamReport report, Callback callback, ResultTable result, String examType) {
        this.kind = kind;
        this.rows = null;
        this.report = report;
        this.callback = callback;
        this.result = result;
        this.examType = examType;
    }

    @Override
    public final Object get() {
        return ((NotifyDao_Impl) AppDB.getInstance().notifyDao()).insertAll(rows);
    }

    @Override
    public final void accept(Object value) {
        List ids = (List) value;
        if (ids != null && ids.size() > 0) {
            result.id = ((Long) ids.get(0)).longValue();
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
