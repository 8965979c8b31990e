/*
 * Binds leaderboard ScoreEntry rows to LeaderboardHolder views in a RecyclerView. The adapter
 * keeps a reference to the list it was given, so callers change that list and then call refresh.
 * Each bind writes the rank, name, school, detail, score and time. It shows You for the signed-in
 * user and picks a phone or desktop icon from the entry's platform.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ncee.R;
import com.qualera.db.UserTable;

import java.util.ArrayList;

public final class LeaderboardAdapter extends RecyclerView.Adapter {

	public final ArrayList items;
	/**
	 * Passed to formatScore on every bind to choose how the score text is written.
	 */
	public final boolean showScore;

	public LeaderboardAdapter(ArrayList dataList, boolean checkScore) {
		super();
		items = dataList;
		showScore = checkScore;
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	// Redraws every row after the list behind it changed.
	public final void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
		LeaderboardHolder viewHolder;
		viewHolder = (LeaderboardHolder) holder;
		ImageView imageView;
		imageView = viewHolder.icon;
		Context context;
		context = imageView.getContext();
		ScoreEntry scoreEntry;
		scoreEntry = (ScoreEntry) items.get(index);
		Resources resources;
		viewHolder.numberText.setText("#" + scoreEntry.rank);
		resources = context.getResources();
		String str;
		str = scoreEntry.name;
		boolean isUser;
		// The match ignores case, so an entry whose name equals the current username in any casing
		// is shown as You.
		isUser = str.equalsIgnoreCase(UserTable.getInstance().username);
		viewHolder.nameText.setText((isUser) ? (CharSequence) "You" : str);
		viewHolder
				.institutionText
				.setText(scoreEntry.school);
		viewHolder.detailText.setText(scoreEntry.getDetail());
		String platform;
		platform = scoreEntry.platform;
		int res;
		// ANDROID must match exactly, but IPHONE matches in any case. For example, iphone gets the
		// phone icon, while android in lowercase and Web both get the desktop icon.
		if (!platform.equals((Object) "ANDROID")) {
			res = (platform.equalsIgnoreCase((String) "IPHONE"))
					? R.drawable.ic_phone
					: R.drawable.ic_desktop;
		} else {
			res = R.drawable.ic_phone;
		}
		imageView.setImageDrawable(
				resources.getDrawable(res, context.getTheme())
		);
		TextView scoreTxt;
		scoreTxt = viewHolder.scoreText;
		scoreTxt.setText("Score: ".concat(scoreEntry.formatScore(showScore)));
		TextView txtView = viewHolder.timeText;
		txtView.setText("Time: " + scoreEntry.time);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
		return new LeaderboardHolder(
				this,
				LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.select_leaderboard_list_items, parent, false)
		);
	}
}
