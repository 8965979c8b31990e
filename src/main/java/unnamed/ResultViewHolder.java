/*
 * Row holder for a MixedListAdapter list. The constructor keeps the adapter and item view and
 * looks up the round number, date, status and action views once. It then installs a
 * ClickDispatcher, built from this holder and the byte 10, as the item view's click listener.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.gallatec.ncee.R;

public final class ResultViewHolder extends RecyclerHolder {
    public final MixedListAdapter adapter;
    public final TextView actionView;
    public final TextView dateView;
    public final TextView roundNoView;
    public final View itemView;
    public final RoundButton statusView;

    public ResultViewHolder(MixedListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        this.roundNoView = (TextView) itemView.findViewById(R.id.round_no_view);
        this.dateView = (TextView) itemView.findViewById(R.id.date_view);
        this.statusView = (RoundButton) itemView.findViewById(R.id.status_view);
        this.actionView = (TextView) itemView.findViewById(R.id.action_view);
        itemView.setOnClickListener(new ClickDispatcher(this, (byte) 10));
    }
}
