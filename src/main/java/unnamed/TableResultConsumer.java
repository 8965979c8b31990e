/*
 * Forwards each accepted value to one Callback, casting it by kind: 0 as a ResultTable, 2 as a
 * ScoreTable, and 1 or any other kind as a List. The cast selects the matching onResult overload,
 * and a value of the wrong type throws ClassCastException before the callback runs.
 */
package unnamed;

import com.qualera.db.ResultTable;
import com.qualera.db.ScoreTable;

import java.util.List;
import java.util.function.Consumer;

public final class TableResultConsumer implements Consumer {
    public final byte kind;
    public final Callback callback;

    public TableResultConsumer(Callback callback, byte b) {
        this.kind = b;
        this.callback = callback;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.onResult((ResultTable) obj);
                return;
            case 1:
                this.callback.onResult((List) obj);
                return;
            case 2:
                this.callback.onResult((ScoreTable) obj);
                return;
            default:
                this.callback.onResult((List) obj);
                return;
        }
    }
}
