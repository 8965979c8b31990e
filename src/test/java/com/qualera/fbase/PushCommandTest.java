/*
 * Feeds data messages straight into FCMReceiverService and checks what each leaves behind:
 * notify_table rows keyed by hash, system notifications, preference values, requests to a local
 * web server and user records on a test sync server. setUp starts the sync server and a loopback
 * HttpServer on a free port that logs each request path, loads the config unactivated and clears
 * two preference keys; tearDown stops both servers. Much of a push's work finishes late, so checks
 * go through waitUntil, which idles the main looper and sleeps between polls until its condition
 * holds or it gives up.
 */
package com.qualera.fbase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.google.firebase.messaging.RemoteMessage;
import com.qualera.db.AppDB;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;
import unnamed.LeaderboardSyncTest;
import unnamed.PreferenceStore;
import unnamed.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A data push is filtered by its conditions, stored, shown, and its command run; a new token is kept and synced. */
@RunWith(RobolectricTestRunner.class)
public class PushCommandTest {
    /**
     * The sync server whose stored users are read back through Views.serverStore.
     */
    private final LeaderboardSyncTest server = new LeaderboardSyncTest();
    /**
     * Requests are handled on the HTTP server's own threads, so the list is synchronized.
     */
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    private HttpServer site;

    @Before
    public void start() throws Exception {
        server.startServer();
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        site.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().getPath());
            // A 204 with length -1 sends headers only, no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        site.start();
        AppSettings.loadConfig();
        assertFalse(AppSettings.activated);
        // Clearing these keys means any flag or last-notify time seen later comes from this test's
        // pushes.
        prefs().edit().remove("_takov_").remove("__last_notify_date__").commit();
    }

    @After
    public void stop() {
        site.stop(0);
        server.stopServer();
    }

    @Test
    public void pushIsStoredShownAndItsCommandRun() throws Exception {
        String url = "http://127.0.0.1:" + site.getAddress().getPort() + "/promo/open";
        // Condition mode 0; the command requests the local URL, asks for a sync and sets a flag to
        // true.
        push("p-35", "{\"mode\":0}", "{\"url\":\"" + url + "\",\"sync\":true,\"updateFlag\":true,\"flagValue\":true}", null);
        // Waits for the stored row, the HTTP hit and a synced user, since these happen off the
        // test thread.
        waitUntil(() -> !titles("p-35").isEmpty() && !hits.isEmpty() && !users().isEmpty());

        assertEquals(Collections.singletonList("Scholarship quiz"), titles("p-35"));
        assertEquals(Collections.singletonList("/promo/open"), hits);
        assertTrue(prefs().getBoolean("_takov_", false));
        assertTrue(prefs().getLong("__last_notify_date__", 0) > 0);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The last posted notification is the one this push showed.
        Notification shown = shadowOf(manager).getAllNotifications().get(shadowOf(manager).getAllNotifications().size() - 1);
        assertEquals("Scholarship quiz", shadowOf(shown).getContentTitle().toString());
        assertEquals(1, users().size());

        // A new token must be stored at once and later appear on the synced user record.
        Robolectric.setupService(FCMReceiverService.class).onNewToken("token-35");
        assertEquals("token-35", prefs().getString("_ntoken_", ""));
        waitUntil(() -> "token-35".equals(((Map) users().get(0)).get("token")));
        assertEquals("token-35", ((Map) users().get(0)).get("token"));
    }

    @Test
    public void pushesOutsideTheirConditionsAreDroppedAndThrottledOnesNotShown() throws Exception {
        long now = System.currentTimeMillis() / 1000L;
        // Install a day ago and last launch now, set against the dates in the conditions below.
        prefs().edit().putLong("__install__", now - 86400).putLong("__last_launch__", now).commit();
        // The product is unactivated here, and this push and its flag command are expected to be
        // dropped.
        push("p-act", "{\"mode\":1}", "{\"updateFlag\":true,\"flagValue\":true}", "true");
        // Install date now (after the stored install) and launch date an hour ago (before the
        // stored launch); both pushes are expected to be dropped.
        push("p-new", "{\"installDate\":" + now + "}", null, "true");
        push("p-old", "{\"launchDate\":" + (now - 3600) + "}", null, "true");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        int shown = shadowOf(manager).getAllNotifications().size();
        // Shown less than 6 hours ago: a push without "push" is stored but not shown.
        prefs().edit().putLong("__last_notify_date__", now - 60).commit();
        // No condition, command or push flag, so the push is stored but not shown.
        push("p-quiet", null, null, null);
        waitUntil(() -> !titles("p-quiet").isEmpty());

        assertTrue(titles("p-act").isEmpty());
        assertTrue(titles("p-new").isEmpty());
        assertTrue(titles("p-old").isEmpty());
        assertFalse(prefs().getBoolean("_takov_", false));
        assertEquals(Collections.singletonList("Scholarship quiz"), titles("p-quiet"));
        assertEquals(shown, shadowOf(manager).getAllNotifications().size());
        // A push stored but not shown leaves both the notification count and the last-notify time
        // unchanged.
        assertEquals(now - 60, prefs().getLong("__last_notify_date__", 0));
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms looper time and a 25 ms sleep; on timeout it returns quietly
        // and the caller's checks fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    private static void push(String hash, String cond, String cmd, String push) {
        Map<String, String> data = new HashMap<>();
        // Title, body and category are the same in every push; only the hash tells the rows apart.
        data.put("table", "{\"hash\":\"" + hash + "\",\"title\":\"Scholarship quiz\",\"body\":\"Top scorers this week win a data bundle.\",\"category\":\"news\"}");
        if (cond != null) data.put("cond", cond);
        if (cmd != null) data.put("cmd", cmd);
        if (push != null) data.put("push", push);
        // A fresh service is set up for each push.
        Robolectric.setupService(FCMReceiverService.class).onMessageReceived(new RemoteMessage(data));
    }

    private static List<String> titles(String hash) {
        List<String> titles = new ArrayList<>();
        // The hash is bound as a query argument.
        Cursor cursor = AppDB.getInstance().getOpenHelper().getReadableDatabase().query("SELECT title FROM notify_table WHERE hash = ?", new Object[]{hash});
        while (cursor.moveToNext()) titles.add(cursor.getString(0));
        cursor.close();
        return titles;
    }

    private static List users() {
        Map store = Views.serverStore();
        // No store yet gives an empty list; otherwise a list of the values in the "users" map.
        return store == null ? new ArrayList() : new ArrayList(((Map) store.get("users")).values());
    }

    private static SharedPreferences prefs() {
        return PreferenceStore.getInstance().prefs;
    }
}
