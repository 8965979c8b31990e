package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * One virtual-lab card; a tap opens the lab app (ClickDispatcher2 mode 2).
 */
public final class PlaceholderHolder extends RecyclerView.ViewHolder {
    public final GuideAdapter adapter;

    public PlaceholderHolder(GuideAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new ClickDispatcher2(this, (byte) 2));
    }
}
