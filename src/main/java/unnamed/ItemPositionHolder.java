package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a MixedListAdapter's download list; a tap runs ClickDispatcher case 11. */
public final class ItemPositionHolder extends RecyclerView.ViewHolder {
    public final MixedListAdapter adapter;

    public ItemPositionHolder(MixedListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(new ClickDispatcher(this, (byte) 11));
    }
}
