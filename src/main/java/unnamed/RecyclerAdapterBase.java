package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows are RecyclerHolders. refresh() redraws every row after the
 * list behind it changed.
 */
public abstract class RecyclerAdapterBase extends RecyclerView.Adapter<RecyclerHolder> {

    public final void refresh() {
        notifyDataSetChanged();
    }
}
