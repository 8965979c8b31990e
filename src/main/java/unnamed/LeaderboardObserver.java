/*
 * One observer class serves three view-model streams, chosen by the kind given at construction.
 * onChanged casts its value to what that stream carries: a list of rows for kind 0 and a Boolean
 * for the other kinds. Every branch changes the activity's adapter, rank label or progress dialog,
 * so it must run on the main thread.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.gallatec.qualera.LeaderboardActivity;

import java.util.List;

/**
 * Follows the leaderboard's view model: kind 0 its rows (and the user's rank), kind 1 the
 * loading state, kind 2 a failed load.
 */
public final class LeaderboardObserver implements Observer {
    public final LeaderboardActivity activity;
    public final byte kind;

    public LeaderboardObserver(LeaderboardActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                List rows = (List) value;
                // The list is cleared first and then refilled, so a null value empties the board
                // instead of keeping old rows.
                activity.adapter.items.clear();
                if (rows != null) {
                    activity.adapter.items.addAll(rows);
                }
                activity.adapter.refresh();
                // The rank is read from the view model, not from the value, so it must be set
                // before the rows arrive. A rank of 0 or less hides the label.
                int rank = activity.viewModel.position;
                if (rank > 0) {
                    activity.rankView.setText("Your Rank: " + rank);
                    activity.rankView.setVisibility(View.VISIBLE);
                } else {
                    activity.rankView.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                // Any progress dialog already shown is dismissed first. A repeated true then never
                // stacks two dialogs, and false only hides the dialog.
                if (activity.loader2 != null) {
                    activity.loader2.dismiss();
                    activity.loader2 = null;
                }
                if ((Boolean) value) {
                    activity.loader2 = UiUtils.showProgress(activity);
                }
                return;
            }
            default:
                // Only true shows an alert, using the view model's message under the leaderboard
                // title.
                if ((Boolean) value) {
                    UiUtils.showAlert(activity, activity.viewModel.errorMessage, activity.getString(com.gallatec.ncee.R.string.leaderboard_name));
                }
        }
    }
}
