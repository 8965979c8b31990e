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
        this.icon = (ImageView) itemView.findViewById(R.id.platform_icon);
        this.numberText = (TextView) itemView.findViewById(R.id.number_text);
        this.nameText = (TextView) itemView.findViewById(R.id.name_text);
        this.institutionText = (TextView) itemView.findViewById(R.id.institution_text);
        this.detailText = (TextView) itemView.findViewById(R.id.detail_text);
        this.scoreText = (TextView) itemView.findViewById(R.id.score_text);
        this.timeText = (TextView) itemView.findViewById(R.id.time_text);
        itemView.setOnClickListener(new ClickDispatcher(this, (byte) 20));
    }
}
