package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.ResultDao_Impl;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Writes rows in the background and yields their new ids; kind 2 writes result rows.
 */
public final class TableWriter implements Supplier {
    public final ArrayList rows;
    public final byte kind;

    public TableWriter(ArrayList rows, byte kind) {
        this.rows = rows;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return ((ResultDao_Impl) AppDB.getInstance().resultDao()).insertResults(rows);
    }
}
