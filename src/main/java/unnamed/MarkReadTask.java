package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.NotifyDao_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Kind 1 writes notification rows back (after they were marked read) and returns them.
 */
public final class MarkReadTask implements Callable<Object> {
    public final ArrayList rows;
    public final byte kind;

    public MarkReadTask(ArrayList rows, byte kind) {
        this.rows = rows;
        this.kind = kind;
    }

    @Override
    public Object call() {
        ((NotifyDao_Impl) AppDB.getInstance().notifyDao()).updateAll(rows);
        return rows;
    }
}
