package unnamed;

import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.qualera.db.ChallengeResultTable;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * An empty list triggers a server fetch in challenge mode, or else a message; a non-empty list is
 * filtered, ranked and shown.
 */
public final class ScoreboardCallback implements Callback {
    public final ScoreboardView owner;
    public final boolean challengeMode;

    public ScoreboardCallback(ScoreboardView scoreboardView, boolean challengeMode) {
        this.owner = scoreboardView;
        this.challengeMode = challengeMode;
    }


    @Override
    public final void onScoreboardLoaded(Object result) {
        List list = (List) result;
        ScoreboardView scoreboardView = this.owner;
        scoreboardView.results = list;
        int i = 0;
        if (list.size() == 0) {
            if (this.challengeMode) {
                // Offline: show the error instead of fetching.
                if (!NetworkUtils2.isConnected()) {
                    scoreboardView.statusMessage = AppController.getInstance().getString(R.string.error_fetching_scoreboard);
                    scoreboardView.setMessageVisible(true);
                    return;
                }
                // Nothing cached: fetch the scoreboard for this round from the server.
                ApiClient apiClient = new ApiClient((byte) 13);
                int round = scoreboardView.round;
                ScoreboardErrorHandler scoreboardErrorHandler = new ScoreboardErrorHandler(scoreboardView, (byte) 8);
                HashMap hashMap = new HashMap();
                hashMap.put("round", Integer.valueOf(round));
                apiClient.request("challenge_scoreboard", hashMap, new TaggedHolder((Object) scoreboardErrorHandler, (byte) 12));
                return;
            }
            scoreboardView.statusMessage = "No result is available.";
            scoreboardView.setMessageVisible(true);
            return;
        }
        // Only results holding resultKey become entries, so a non-empty list can still yield none.
        ArrayList results = new ArrayList(scoreboardView.results);
        ArrayList entries = new ArrayList();
        int size = results.size();
        while (i < size) {
            ChallengeResultTable challengeResultTable = (ChallengeResultTable) results.get(i);
            if (challengeResultTable.getResultMap().containsKey(scoreboardView.resultKey)) {
                ScoreEntry scoreEntry = new ScoreEntry(challengeResultTable, scoreboardView.resultKey);
                scoreEntry.keys = ListUtils.join(", ", challengeResultTable.getKeysWithoutAll());
                entries.add(scoreEntry);
            }
            i++;
        }
        Collections.sort(entries, new ResultComparator((byte) 9));
        // 0 means the user has no entry on the board.
        scoreboardView.userRank = 0;
        int entryCount = entries.size();
        UserTable userTable = UserTable.getInstance();
        for (int index = 0; index < entryCount; index++) {
            // Ranks are 1-based in sorted order; tied scores still get distinct ranks.
            int rank = index + 1;
            ((ScoreEntry) entries.get(index)).rank = rank;
            // Usernames compare case-insensitively; if several entries match, the last one wins.
            if (userTable.isUsernameValid() && ((ScoreEntry) entries.get(index)).username.equalsIgnoreCase(userTable.username)) {
                scoreboardView.userRank = ((ScoreEntry) entries.get(index)).rank;
            }
        }
        scoreboardView.adapter.setItems(entries);
        // Checked again because filtering may have removed every result.
        if (entries.size() == 0) {
            scoreboardView.statusMessage = "No result is available.";
            scoreboardView.setMessageVisible(true);
        } else {
            scoreboardView.setMessageVisible(false);
        }
    }
}
