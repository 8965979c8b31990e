/*
 * Checks how the app starts and navigates under Robolectric. SplashActivity is built and the user
 * profile is set on the UserTable singleton, after setup and before the main looper's clock is
 * advanced. The looper is then run forward, and the activity the splash started shows which branch
 * it took. That intent builds StartActivity, and the test finds each tile by its visible title,
 * clicks the nearest clickable ancestor and checks the started component. The static helpers idle,
 * findByText and clickTile are shared with the other test classes.
 */
package com.gallatec.qualera;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualera.db.UserTable;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts as Android starts it, from its launcher, and each StartActivity tile opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Screens in this set are only checked to have been started. The tile loop skips building
     * them.
     */
    static final java.util.Set<Class<?>> NEED_EXAM_TOPICS = new java.util.HashSet<>(java.util.Arrays.asList(
            ExaminerActivity.class, QuestionSearchActivity.class, ResultHistoryActivity.class, LeaderboardActivity.class));

    /**
     * Moves the main looper's clock forward by this many milliseconds, running every task posted
     * or delayed within that span. Wall-clock time is not involved, so idle(10000) returns at
     * once.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Depth-first, pre-order search from this view that returns the first TextView whose text
     * equals the given string exactly, or null. contentEquals compares the characters of any
     * CharSequence, so styled text still matches.
     */
    static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A tile's title is usually a plain TextView inside the view that holds the click listener, so
     * this climbs parents until it finds one that has a listener. It then waits half a second so
     * work posted by the click can run.
     */
    static void clickTile(View title) {
        View view = title;
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        // Fails here, naming the title, when no ancestor has a click listener.
        assertNotNull("no clickable tile around " + title, view);
        view.performClick();
        idle(500);
    }

    @Test
    public void launcherWithoutProfileOpensRegistration() {
        // setup() runs create, start and resume. The splash's choice is only seen after idle
        // below, so the profile written next is the one it reads.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UserTable user = UserTable.getInstance();
        // Empty name and email make up the no-profile case.
        user.name = "";
        user.email = "";
        // Ten seconds of looper time, so any delayed start scheduled by the splash has run.
        idle(10000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it hands off.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherReachesStartActivityAndEachTileOpensItsScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UserTable user = UserTable.getInstance();
        // A filled-in profile steers the splash to StartActivity instead of registration.
        user.name = "Ada Obi";
        user.email = "ada.obi@example.com";
        user.country = "Ghana";
        idle(10000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // StartActivity is built from the splash's own intent, so any extras it carries are passed
        // on.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        idle(2000);

        // Maps each tile's on-screen title to the screen it must open. LinkedHashMap keeps
        // insertion order, so tiles are clicked in this order. Titles must match the rendered text
        // exactly, so format strings are filled with AppSettings.examName.
        Map<String, Class<?>> tiles = new LinkedHashMap<>();
        tiles.put(String.format(start.getString(com.gallatec.ncee.R.string.practice_exam_title), AppSettings.examName), SelectExamActivity.class);
        tiles.put(start.getString(com.gallatec.ncee.R.string.classroom_title), ClassroomActivity.class);
        // Literal text passed through AppSettings.replacePlaceholders, the way the tile builds its
        // own title.
        tiles.put(AppSettings.replacePlaceholders("Examiners' Report"), ExaminerActivity.class);
        tiles.put(start.getString(com.gallatec.ncee.R.string.note_title), NoteActivity.class);
        tiles.put(start.getString(com.gallatec.ncee.R.string.search_title), QuestionSearchActivity.class);
        tiles.put(start.getString(com.gallatec.ncee.R.string.result_history_name), ResultHistoryActivity.class);
        tiles.put(start.getString(com.gallatec.ncee.R.string.performance_analysis_title), AnalysisActivity.class);
        tiles.put(start.getString(com.gallatec.ncee.R.string.educatioal_game_title), GameActivity.class);
        tiles.put(AppSettings.replacePlaceholders("[ExamName] Challenge"), ChallengeActivity.class);
        tiles.put(start.getString(com.gallatec.ncee.R.string.leaderboard_name), LeaderboardActivity.class);
        tiles.put(String.format(start.getString(com.gallatec.ncee.R.string.literature_title), AppSettings.examName), LiteratureActivity.class);
        tiles.put(start.getString(com.gallatec.ncee.R.string.career_and_institutions), CareerInstitutionActivity.class);
        tiles.put(start.getString(com.gallatec.ncee.R.string.bookmark_name), BookmarkActivity.class);
        // The decor view covers the whole window, so the search reaches every tile.
        View root = start.getWindow().getDecorView();
        for (Map.Entry<String, Class<?>> tile : tiles.entrySet()) {
            View title = findByText(root, tile.getKey());
            assertNotNull("tile " + tile.getKey(), title);
            clickTile(title);
            // getNextStartedActivity removes the intent from the shadow's queue. Each pass
            // therefore sees only the intent its own click started.
            Intent opened = shadowOf(start).getNextStartedActivity();
            assertNotNull("tile " + tile.getKey() + " opened nothing", opened);
            assertEquals(tile.getValue().getName(), opened.getComponent().getClassName());
            // These screens read their subjects through ExamConfig, whose attribute names the first
            // commit hides (emptied literals): with no exam topic they cannot open, so only their
            // start is checked.
            if (NEED_EXAM_TOPICS.contains(tile.getValue())) continue;
            // The screen is built from the exact intent the tile sent, so its extras reach it.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) tile.getValue(), opened).setup().get();
            idle(1000);
            // A screen that finishes itself during setup or the following second fails here.
            assertFalse(tile.getKey() + " closed itself", screen.isFinishing());
        }
        // Virtual labs opens in place, with no new screen.
        clickTile(findByText(root, start.getString(com.gallatec.ncee.R.string.virtual_labs)));
        // Virtual labs passes if it started nothing, started an intent with no component, or
        // started a component outside the com.gallatec.qualera package.
        Intent after = shadowOf(start).getNextStartedActivity();
        assertTrue(after == null || after.getComponent() == null
                || !after.getComponent().getClassName().startsWith("com.gallatec.qualera."));
    }
}
