/*
 * Puts each new list of saved results into the result history's adapter and redraws it.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.gallatec.qualera.ResultHistoryActivity;

import java.util.List;

/**
 * Kind 29 shows the saved results on the result history as they change.
 */
public final class ActivityObserver implements Observer {
    public final Object activity;
    public final byte kind;

    public ActivityObserver(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        ResultHistoryActivity history = (ResultHistoryActivity) activity;
        // The observed list itself becomes the adapter's items, and notifyDataSetChanged redraws
        // every row.
        history.historyAdapter.items = (List) value;
        history.historyAdapter.notifyDataSetChanged();
    }
}
