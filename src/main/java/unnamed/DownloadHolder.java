package unnamed;

import android.view.View;
import android.widget.TextView;

import com.gallatec.ncee.R;

/**
 * A row of the material downloads list: a tap on the title opens the material through the
 * adapter's callback, a tap on the status starts its download.
 */
public final class DownloadHolder extends RecyclerHolder implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final TextView titleView;
    public final TextView sizeView;
    public final TextView statusView;

    public DownloadHolder(MixedListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.sizeView = (TextView) view.findViewById(R.id.size_view);
        this.statusView = (TextView) view.findViewById(R.id.status_view);
        titleView.setOnClickListener(this);
        statusView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        DownloadItem item = (DownloadItem) adapter.items.get(getPosition());
        if (view == statusView) {
            item.startDownload(view.getContext(), false);
        } else if (adapter.callback != null) {
            adapter.callback.accept(item.material);
        }
    }
}
