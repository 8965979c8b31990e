/*
 * Finds a leaderboard row's icon and six text views once, when the row view is created, so the
 * code that fills the row can reuse these fields instead of searching the view tree each time.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ncee.R;

/**
 * One leaderboard row; a click opens the entry's details (ClickDispatcher mode 20).
 */
public final class LeaderboardHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter that created this row. The whole holder is passed to the click listener, so the
     * adapter can be reached from a click.
     */
    public final LeaderboardAdapter owner;
    public final ImageView icon;
    public final TextView numberText;
    public final TextView nameText;
    public final TextView institutionText;
    public final TextView detailText;
    public final TextView scoreText;
    public final TextView timeText;

    public LeaderboardHolder(LeaderboardAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.icon = (ImageView) itemView.findViewById(R.id.icon);
        this.numberText = (TextView) itemView.findViewById(R.id.number_txt);
        this.nameText = (TextView) itemView.findViewById(R.id.name_box);
        this.institutionText = (TextView) itemView.findViewById(R.id.institution_view);
        this.detailText = (TextView) itemView.findViewById(R.id.detail_view);
        this.scoreText = (TextView) itemView.findViewById(R.id.score_text);
        this.timeText = (TextView) itemView.findViewById(R.id.time_view);
        // Each row view gets its own listener that holds this holder, so a click knows which row
        // it came from.
        itemView.setOnClickListener(new ClickDispatcher(this, (byte) 20));
    }
}
