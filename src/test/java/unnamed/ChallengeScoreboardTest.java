/*
 * Checks that a submitted challenge round comes back on its scoreboard, both for all subjects and
 * for one subject. With a local ApiServer running, the user is first synced through ApiClient, and
 * then a round-7 result is submitted through ChallengeSubmitCallback. The result's JSON is built
 * from maps with a single English Language section. ChallengeScoreboardActivity is then opened for
 * round 7. Across the spinner's choices the test expects one entry at rank 1, an empty list with a
 * status message for Mathematics, and the English Language mark and aggregate.
 */
package unnamed;

import android.content.Intent;

import com.gallatec.qualera.ChallengeActivity;
import com.gallatec.qualera.ChallengeScoreboardActivity;
import com.google.gson.Gson;
import com.qualera.db.ResultTable;
import com.qualera.db.RoundTable;
import com.qualera.db.UserTable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qualera.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A round's submit and scoreboard: a submitted round result comes back on that round's scoreboard, by subject too. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeScoreboardTest {
    private final LeaderboardSyncTest server = new LeaderboardSyncTest();

    @Before public void startServer() throws Exception { server.startServer(); }

    @After public void stopServer() { server.stopServer(); }

    @Test
    public void submittedRoundShowsOnItsScoreboard() throws Exception {
        AppSettings.loadConfig();
        UserTable user = UserTable.getInstance();
        user.name = "Ada Obi";
        user.email = "ada.obi@example.com";
        user.country = "Ghana";
        boolean[] synced = {false};
        // The round is submitted only after this request's callback has run.
        new ApiClient((byte) 13).execute(response -> synced[0] = true);
        LeaderboardSyncTest.waitUntil(() -> synced[0]);

        // The finished round's result, as the round fragment hands it to ChallengeSubmitCallback.
        Map section = new LinkedHashMap();
        // One section of 40 questions, all attempted and 30 correct, for 30 marks out of 40.
        section.put("qcount", 40); section.put("name", "English Language"); section.put("ttime", 600);
        section.put("tattempt", 40); section.put("tcattempt", 30); section.put("isobj", true);
        section.put("tmark", 30.0); section.put("amark", 40.0); section.put("tview", 40);
        section.put("topics", new LinkedHashMap());
        Map sdata = new LinkedHashMap();
        sdata.put("English Language", section);
        Map report = new LinkedHashMap();
        report.put("examname", "Round 7"); report.put("date", 0); report.put("user", "");
        report.put("ttime", 600); report.put("tmark", 30.0); report.put("atime", 3600); report.put("amark", 40.0);
        report.put("qcount", 40); report.put("tattempt", 40); report.put("tcattempt", 30); report.put("sdata", sdata);
        // The report is stored in ResultTable as Gson JSON, the form onResult receives.
        ResultTable result = new ResultTable();
        result.data = new Gson().toJson(report);
        RoundTable round = new RoundTable();
        round.round = 7;
        round.totalScore = 30;
        round.totalTimeSpent = 600;
        boolean[] done = {false};
        // The activity is built but not set up; it is only handed to the callback.
        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class).get();
        // The callback's last argument sets done, and the test waits on it before checking that
        // the round is marked posted.
        new ChallengeSubmitCallback(challenge, 7, round, () -> done[0] = true).onResult(result);
        LeaderboardSyncTest.waitUntil(() -> done[0]);
        assertTrue("round posted", round.posted);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeScoreboardActivity.class).putExtra("round", 7);
        ChallengeScoreboardActivity board = Robolectric.buildActivity(ChallengeScoreboardActivity.class, intent).setup().get();
        // The subject spinner gets its adapter only once the scoreboard has loaded its subjects.
        LeaderboardSyncTest.waitUntil(() -> board.subjectSpinner.getAdapter() != null);
        board.subjectSpinner.setSelection(0); // "All Subjects"
        LeaderboardSyncTest.waitUntil(() -> !board.viewModel.adapter.items.isEmpty());

        List entries = board.viewModel.adapter.items;
        assertEquals(1, entries.size());
        ScoreEntry entry = (ScoreEntry) entries.get(0);
        assertEquals("Ada Obi", entry.name);
        assertEquals(UserTable.getInstance().username, entry.username);
        // With one entry, this user must be ranked first.
        assertEquals(1, board.viewModel.userRank);

        // By subject: no one took Mathematics, while the English Language entry holds its own mark.
        board.subjectSpinner.setSelection(2);
        // Position 2 has no results, so the test waits for the list to empty and then expects the
        // empty status message.
        LeaderboardSyncTest.waitUntil(() -> board.viewModel.adapter.items.isEmpty());
        assertEquals("No result is available.", board.viewModel.statusMessage);
        board.subjectSpinner.setSelection(1);
        LeaderboardSyncTest.waitUntil(() -> !board.viewModel.adapter.items.isEmpty());
        assertEquals("English Language", board.viewModel.resultKey);
        ScoreEntry english = (ScoreEntry) board.viewModel.adapter.items.get(0);
        assertEquals("Ada Obi", english.name);
        assertEquals(30.0, english.score, 0.01);
        // The aggregate matches the section's marks: 30.0 / 40.0 × 100 = 75.0.
        assertEquals(75.0, english.aggregate, 0.01);
    }
}
