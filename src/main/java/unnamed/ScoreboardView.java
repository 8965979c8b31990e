/*
 * Holds the state of one round's scoreboard and connects its RecyclerView to a LeaderboardAdapter
 * owned by the inner Rows. Rows.setItems filters the given entries by searchText against name and
 * username, refills the adapter's list in place and updates the rank line from userRank.
 * setMessageVisible switches between the message and the list, so statusMessage must be set before
 * it is called.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;
import com.gallatec.qualera.ChallengeScoreboardActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The list part of a challenge round's scoreboard: the ranked entries (narrowed by the search
 * text), the user's rank and a status message shown in place of the list.
 */
public final class ScoreboardView {
    public final ChallengeScoreboardActivity activity;
    public final int round;
    public List results = new ArrayList();
    public String resultKey = "__ALL__";
    public String searchText = "";
    public String statusMessage = "";
    public int userRank;
    public final Rows adapter;
    public final RecyclerView listView;
    public final TextView messageView;
    public final TextView rankView;

    public ScoreboardView(ChallengeScoreboardActivity activity, int round) {
        this.activity = activity;
        this.round = round;
        this.listView = activity.findViewById(R.id.recyclerView);
        this.messageView = activity.findViewById(R.id.empty_message_text);
        this.rankView = activity.findViewById(R.id.rank_view);
        this.adapter = new Rows(this);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built over Rows.items, which setItems clears and refills in place, so
        // this one attachment stays valid for every refresh.
        listView.setAdapter(adapter.list);
    }

    public final void setMessageVisible(boolean visible) {
        messageView.setText(statusMessage);
        messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        listView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /** The leaderboard rows, kept to the entries whose name holds the search text. */
    public static final class Rows {
        public final ScoreboardView owner;
        public final ArrayList items = new ArrayList();
        public final LeaderboardAdapter list = new LeaderboardAdapter(items, true);

        public Rows(ScoreboardView owner) {
            this.owner = owner;
        }

        public final void setItems(List entries) {
            // Query and fields are both lower-cased, so matching ignores case; for example, a
            // search of " Ada " matches the name "ADAEZE" or the username "ada_1". A blank query
            // keeps every entry.
            String query = owner.searchText == null ? "" : owner.searchText.trim().toLowerCase();
            items.clear();
            for (Object entry : entries) {
                ScoreEntry scoreEntry = (ScoreEntry) entry;
                if (query.isEmpty() || scoreEntry.name.toLowerCase().contains(query) || scoreEntry.username.toLowerCase().contains(query)) {
                    items.add(scoreEntry);
                }
            }
            list.notifyDataSetChanged();
            // A rank of 0 or less clears the line.
            owner.rankView.setText(owner.userRank > 0 ? "Your rank: #" + owner.userRank : "");
        }
    }
}
