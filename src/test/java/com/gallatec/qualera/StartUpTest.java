/*
 * Covers the launch path and what it leaves behind: a first start through the splash, a version
 * change that clears stored preferences, and the start screen's support dialog, drawer link and
 * per-screen usage counts. The preference store outlives each test's application, so tests remove
 * or reset the keys they rely on before and after use. Shared helpers read one column straight
 * from the app database with raw SQL and flatten a view tree into its text. usage polls
 * usage_table because screen openings are counted on another thread, and the counts arrive after
 * setup returns.
 */
package com.gallatec.qualera;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.MenuItem;
import android.widget.TextView;

import com.gallatec.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First start, contact links, usage counting. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    static List<String> column(String sql) {
        // Each row's first column is added as a string, in the order the query returns them; an
        // empty result gives an empty list.
        List<String> values = new ArrayList<>();
        Cursor cursor = AppDB.getInstance().getOpenHelper().getReadableDatabase().query(sql);
        while (cursor.moveToNext()) values.add(cursor.getString(0));
        cursor.close();
        return values;
    }

    static String texts(android.view.View view) {
        // A TextView, Buttons included, ends the descent with its text and a newline; other
        // non-group views add nothing.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            // Children are visited depth-first, so text appears in layout order.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The count stored for key once it differs from old (the counting runs on its own thread). */
    static int usage(String key, int old) {
        // Up to 100 rounds of 50 ms idling and a 20 ms sleep. If the count never changes, old is
        // returned and the caller's equality check fails. Passing -1 returns the first count
        // found, since any stored count differs from it.
        for (int i = 0; i < 100; i++) {
            List<String> count = column("SELECT count FROM usage_table WHERE `key`='" + key + "'");
            if (!count.isEmpty() && Integer.parseInt(count.get(0)) != old) return Integer.parseInt(count.get(0));
            LauncherTest.idle(50);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return old;
    }

    @Test
    public void firstStartLoadsConfigAndWelcomesTheUser() {
        // A first start: the store (which outlives a test's application) holds no install date,
        // token or topic flags yet.
        ((SharedPreferences.Editor) PreferenceStore.getInstance().editor).remove("__install__").remove("_ntoken_")
                .remove("_subscribe_author_").remove("_subscribe_version_").remove("_subscribe_app_").commit();
        // Clearing the flag forces the config to load again on this start.
        AppSettings.configLoaded = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The config loads on a background thread while the splash plays.
        for (int i = 0; i < 100 && !AppSettings.configLoaded; i++) {
            LauncherTest.idle(100);
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // A further 10 s idle lets the splash finish what it does after the config loads.
        LauncherTest.idle(10000);
        assertTrue(AppSettings.configLoaded);
        assertEquals("UTME", AppSettings.productShortName.toUpperCase());
        assertFalse(AppSettings.countryList.isEmpty());
        SharedPreferences prefs = PreferenceStore.getInstance().prefs;
        // A first start stores install and last-launch times as nonzero longs, a token, and all
        // three topic flags.
        assertTrue(prefs.getLong("__install__", 0) > 0);
        assertTrue(prefs.getLong("__last_launch__", 0) > 0);
        assertFalse(prefs.getString("_ntoken_", "").isEmpty());
        assertTrue(prefs.getBoolean("_subscribe_author_", false));
        assertTrue(prefs.getBoolean("_subscribe_version_", false));
        assertTrue(prefs.getBoolean("_subscribe_app_", false));
        // Both welcome notifications are written as rows in notify_table.
        List<String> titles = column("SELECT title FROM notify_table");
        assertTrue(titles.toString(), titles.contains("It's Your Turn To Shine!"));
        assertTrue(titles.toString(), titles.contains("Welcome Onboard! \uD83D\uDC4B"));

        // A second load in the same version sends no welcome again.
        AppSettings.configLoaded = false;
        AppSettings.loadConfig();
        // The row count is unchanged, so a reload adds no notification rows.
        assertEquals(titles.size(), column("SELECT title FROM notify_table").size());
    }

    @Test
    public void newProductVersionClearsThePreferences() {
        AppSettings.configLoaded = false;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) PreferenceStore.getInstance().editor;
        // An unknown version string stands for an older install, beside a stale activation key and
        // token.
        editor.putString("_app_version_", "an older version").putString("act_key", "stale").putString("_ntoken_", "old").commit();
        try {
            AppSettings.loadConfig();
            SharedPreferences prefs = PreferenceStore.getInstance().prefs;
            // After the load the stored version matches the current one, the key is gone, the
            // token differs and the product is not activated.
            assertEquals(AppSettings.productVersion, prefs.getString("_app_version_", ""));
            assertEquals("", prefs.getString("act_key", ""));
            assertFalse("old".equals(prefs.getString("_ntoken_", "")));
            assertFalse(AppSettings.activated);
        } finally {
            // The store outlives this test's application: leave no stale key for the next test.
            editor.remove("act_key").remove("_app_version_").commit();
            // Reloading in the finally block means later tests find the config loaded under the
            // current version even if an assertion failed.
            AppSettings.configLoaded = false;
            AppSettings.loadConfig();
        }
    }

    @Test
    public void supportAndDrawerLinksUseTheConfig() {
        AppSettings.loadConfig();
        UserTable user = UserTable.getInstance();
        user.name = "Ada Obi";
        user.email = "ada.obi@example.com";
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        LauncherTest.idle(1000);

        start.findViewById(R.id.support_button).performClick();
        LauncherTest.idle(500);
        Dialog support = ShadowDialog.getLatestDialog();
        assertNotNull(support);
        // The configured support address is compared after trimming, so stray spaces in the config
        // don't matter.
        assertTrue(texts(support.getWindow().getDecorView()).contains(AppSettings.supportEmail.trim()));

        MenuItem likeUs = start.navigationView.getMenu().findItem(R.id.likeusMenu);
        // The drawer's listener is called directly with the Like Us item instead of tapping the
        // drawer.
        start.onNavigationItemSelected(likeUs);
        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The configured page is opened as a view intent with the URL as its data.
        assertEquals(AppSettings.facebookPage, opened.getDataString());

        // Each opening of a screen is counted in usage_table under its screen name.
        int before = usage("start", -1);
        Robolectric.buildActivity(StartActivity.class).setup();
        // One more opening must raise that count by exactly one.
        assertEquals(before + 1, usage("start", before));
        // A screen's first opening is stored as one use, not two.
        assertTrue(column("SELECT count FROM usage_table WHERE `key`='game_map_select'").isEmpty());
        Robolectric.buildActivity(GameMapSelectActivity.class).setup();
        assertEquals(1, usage("game_map_select", 0));
        // Worked case: the first opening must store 1. Polling again with old 1 waits out its
        // rounds and returns 1 unless the count changes, so a second count stored late (2) fails
        // here.
        assertEquals(1, usage("game_map_select", 1));
    }
}
