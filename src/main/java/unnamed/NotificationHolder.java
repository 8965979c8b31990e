/*
 * Holds one notification row's views, looked up once when the holder is built. Both action buttons
 * use this holder as their click listener. A click passes the adapter the button, the row's
 * parent, the context, the holder's position and an action index.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.gallatec.ncee.R;

/**
 * A row of the notification list; its two action buttons run the row's first and second action.
 */
public final class NotificationHolder extends RecyclerHolder implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final View itemView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView timeView;
    public final View readMark;
    public final RoundButton firstActionButton;
    public final RoundButton secondActionButton;

    public NotificationHolder(MixedListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemView = view;
        this.iconView = (ImageView) view.findViewById(R.id.icon_view);
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.bodyView = (TextView) view.findViewById(R.id.body_view);
        this.timeView = (TextView) view.findViewById(R.id.time_view);
        this.readMark = view.findViewById(R.id.read_mark);
        this.firstActionButton = (RoundButton) view.findViewById(R.id.first_action_button);
        this.secondActionButton = (RoundButton) view.findViewById(R.id.second_action_button);
        // Both buttons share one listener, and onClick tells them apart by comparing identity.
        firstActionButton.setOnClickListener(this);
        secondActionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The row's parent is the list that holds it. The position is read at click time. Any view
        // other than the first button gives index 1.
        adapter.onNotifyActionClick(view, (View) itemView.getParent(), view.getContext(), getPosition(), view == firstActionButton ? 0 : 1);
    }
}
