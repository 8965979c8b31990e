/*
 * Starts a local ApiServer on a free port with a fresh temp directory for each test, and gives
 * Robolectric's active network internet capability; other tests borrow this setup and waitUntil.
 * One test saves a best English Language score with ScoreTable.saveIfBetter and reads it back
 * through LeaderboardViewModel. The other ends a MillionSelectionState round worth 300 and checks
 * that its leaderboard entry shows as a percentage.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.qualera.db.ScoreTable;
import com.qualera.db.UserTable;

import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import qualera.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The leaderboard and the API stand-in: a best score the app keeps is synced, and comes back in the leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardSyncTest {

    @Before
    public void startServer() throws Exception {
        // The data directory and URL are system properties; the directory is set before the server
        // starts, and the URL uses the port it picked.
        System.setProperty("qualera.server.dir", Files.createTempDirectory("stub-server").toString());
        ApiServer.start(0);
        System.setProperty("qualera.api.url", "http://127.0.0.1:" + ApiServer.port() + "/");
        // Robolectric's default network reports no internet capability; a device on Wi-Fi has it.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /**
     * Polls the condition, and each round advances the main looper by 50 ms and sleeps 25 ms so
     * background threads can finish. It stops when the condition holds or after 200 rounds, about
     * 5 s of real sleep, and never fails by itself, so callers assert afterwards.
     */
    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    @Test
    public void syncedBestScoreShowsInTheLeaderboard() throws Exception {
        AppSettings.loadConfig();
        UserTable user = UserTable.getInstance();
        user.name = "Ada Obi";
        user.email = "ada.obi@example.com";
        user.country = "Ghana";
        ScoreTable best = new ScoreTable();
        best.tag = "Exam Practice";
        best.subject = "English Language";
        best.score = 36;
        best.percent = 90;
        best.time = 540;
        ScoreTable.saveIfBetter(best);
        // The save may finish later, so the test waits until the stored row reads 36.
        waitUntil(() -> ScoreTable.getOrCreate("Exam Practice", "English Language").score == 36);

        LeaderboardViewModel board = new LeaderboardViewModel();
        board.loadLeaderboard("Exam Practice", "English Language");
        // The view model signals completion through its loading value, which turns false when
        // done.
        waitUntil(() -> !(Boolean) board.loading.getValue());

        // errorMessage is passed as the assert's message, so a failed load shows its reason.
        assertFalse(board.errorMessage, (Boolean) board.error.getValue());
        List entries = (List) board.entries.getValue();
        assertEquals(1, entries.size());
        ScoreEntry entry = (ScoreEntry) entries.get(0);
        // A single entry must carry the saved score, time and this user's username.
        assertEquals(36.0, entry.score, 0.0);
        assertEquals(540, entry.time);
        assertEquals(UserTable.getInstance().username, entry.username);
    }

    @Test
    public void aMillionaireRoundShowsTheShareOfTheLadderReached() throws Exception {
        AppSettings.loadConfig();
        UserTable.getInstance().name = "Ada Obi";
        UserTable.getInstance().email = "ada.obi@example.com";
        // No exam config loads while its attribute names stay hidden: the game gets a topic with
        // no subjects.
        CourseSession none = new CourseSession("none", AppSettings.resFolder);
        // A minimal exam config with zero subjects and zero questions gives the round a topic to
        // end against.
        none.objective = new ExamConfig("<exam><subjectcount>0</subjectcount><questioncount>0</questioncount></exam>", none.folder, none, true);
        // The shared ProductConfig instance is replaced for this test, and the finally block
        // resets it to null so later tests do not see it.
        ProductConfig.instance = new ProductConfig();
        ProductConfig.instance.topics.add(none);
        try {
            MillionSelectionState round = new MillionSelectionState();
            round.subject = "Physics";
            round.scoreTable = ScoreTable.getOrCreate("Millionaire Game", "Physics");
            round.optionCount = 3;
            // The round ends holding a last value of 300 after 45 seconds, and the test waits
            // until the stored score reads 300.
            round.lastValue = 300;
            round.elapsedTime = 45;
            round.end();
            waitUntil(() -> ScoreTable.getOrCreate("Millionaire Game", "Physics").score == 300);

            LeaderboardViewModel board = new LeaderboardViewModel();
            board.loadLeaderboard("Millionaire Game", "Physics");
            waitUntil(() -> !(Boolean) board.loading.getValue());
            ScoreEntry entry = (ScoreEntry) ((List) board.entries.getValue()).get(0);
            // formatScore(false) shows this entry as a percentage, not the raw 300.
            assertEquals("20.0%", entry.formatScore(false));
        } finally {
            ProductConfig.instance = null;
        }
    }
}
