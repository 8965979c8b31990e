/*
 * Drives the notification centre's two action buttons per row under Robolectric and checks what
 * each action type starts: an activity, a chooser, a dialog with text, a web view, a form dialog
 * whose answers are posted to the stub API, or a process exit. Each test sets aside the rows
 * already in notify_table through NotifyRows, saves its own rows with JSON action lists, opens
 * NotificationActivity, then finds a row by its title and clicks a button in it. The stub server
 * is started only where the app must be online, and it is stopped after every test before the
 * set-aside rows are restored.
 */
package com.gallatec.qualera;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gallatec.ncee.R;
import com.google.gson.Gson;
import com.qualera.db.NotifyTable;

import java.security.Permission;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LeaderboardSyncTest;
import unnamed.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.gallatec.qualera.NotifyRows.row;
import static com.gallatec.qualera.NotifyRows.save;
import static com.gallatec.qualera.NotifyRows.showRow;
import static com.gallatec.qualera.NotifyRows.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** A notification's action buttons open a link, a screen by name, a share, a page, an info text, a form posted to the API, or restart the app. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionTest {
    /**
     * Stub API server, started inside a test only at the point where the app must be online; the
     * form test shows the app offline until it is started.
     */
    private final LeaderboardSyncTest server = new LeaderboardSyncTest();
    /**
     * Holds the rows that were in notify_table before each test, so the assertions see only the
     * rows the test saves.
     */
    private final NotifyRows kept = new NotifyRows();

    @Before
    public void onlyOurRows() {
        kept.setAside();
    }

    @After
    public void stop() {
        // Stopped before the rows are put back; stopServer is called even in tests that never
        // started it.
        server.stopServer();
        kept.putBack();
    }

    @Test
    public void eachActionKindDoesItsWork() throws Exception {
        server.startServer(); // online, as an in-app page needs
        // Each row's action string holds two JSON objects, the first for first_action_button and
        // the second for second_action_button; type picks the behaviour, and url carries a link, a
        // screen name, share text or a page address depending on that type.
        NotificationActivity centre = open(
                row("a-links", "Rate us", "{\"type\":2,\"title\":\"Rate us\",\"url\":\"\"},{\"type\":3,\"title\":\"Read more\",\"url\":\"http://localhost/scholarship\"}"),
                row("a-screens", "Leaderboard week", "{\"type\":4,\"title\":\"See it\",\"url\":\"Leaderboard\",\"form_key\":\"weekly\"},{\"type\":7,\"title\":\"Tell a friend\",\"url\":\"I practise daily\"}"),
                row("a-inside", "Exam dates", "{\"type\":6,\"title\":\"Details\",\"content\":\"Exams resume on Monday.\",\"format\":\"text\"},{\"type\":5,\"title\":\"Open page\",\"url\":\"http://localhost/page\"}"),
                row("a-restart", "Update ready", "{\"type\":8,\"title\":\"Restart now\"},{\"type\":1,\"title\":\"Later\"}"));

        click(centre, "Rate us", R.id.first_action_button);
        // Type 2 with an empty url opens the market details page for the app's own package, so the
        // expected URI is built from getPackageName.
        assertEquals("market://details?id=" + centre.getPackageName(), shadowOf(centre).getNextStartedActivity().getDataString());
        click(centre, "Rate us", R.id.second_action_button);
        // Type 3 does not open the link directly: it wraps a view intent for the url in a chooser,
        // which is read back through EXTRA_INTENT.
        Intent chooser = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://localhost/scholarship", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        click(centre, "Leaderboard week", R.id.first_action_button);
        // Type 4 resolves the url as a screen name, here LeaderboardActivity, and passes form_key
        // as the notify_parameter extra.
        Intent screen = shadowOf(centre).getNextStartedActivity();
        assertEquals(LeaderboardActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("weekly", screen.getStringExtra("notify_parameter"));
        click(centre, "Leaderboard week", R.id.second_action_button);
        // Type 7 shares the url text: the chooser's inner intent is an ACTION_SEND with the text
        // in EXTRA_TEXT.
        Intent share = shadowOf(centre).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("I practise daily", share.getStringExtra(Intent.EXTRA_TEXT));

        click(centre, "Exam dates", R.id.first_action_button);
        // Type 6 with a content field and format text shows that content in a dialog; the form
        // test below uses type 6 with field definitions in url instead.
        assertTrue(Views.texts(ShadowDialog.getLatestDialog()).contains("Exams resume on Monday."));
        click(centre, "Exam dates", R.id.second_action_button);
        // Type 5 loads the url in a WebView inside a dialog rather than in an external browser;
        // the server started at the top makes the app online for it.
        WebView page = (WebView) Views.views(ShadowDialog.getLatestDialog()).stream().filter(v -> v instanceof WebView).findFirst().get();
        assertEquals("http://localhost/page", shadowOf(page).getLastLoadedUrl());

        // A NONE action gets no button; restart ends the process.
        assertEquals(View.GONE, showRow(centre, "Update ready").findViewById(R.id.second_action_button).getVisibility());
        // Kept so that the finally block can put the JVM's own manager back for later tests.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission lets the test reinstall the previous manager
            // afterwards; only exit is refused.
            @Override public void checkPermission(Permission perm) { }
            // Turns System.exit into an exception carrying the status, so the restart action can
            // be seen without ending the test JVM.
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            click(centre, "Update ready", R.id.first_action_button);
            fail("restart did not end the process");
        } catch (SecurityException e) {
            // Status 0 shows that the restart exits normally rather than with an error code.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void formIsPostedToTheApiAndNotWhileOffline() throws Exception {
        // The field list is JSON placed as a string inside the action's url, so its quotes are
        // escaped once for that JSON string and again for Java: \\\" in the source becomes \" in
        // the action text. It defines a text field named school and a check field named final that
        // starts false.
        String fields = "[{\\\"type\\\":\\\"text\\\",\\\"label\\\":\\\"School\\\",\\\"name\\\":\\\"school\\\",\\\"value\\\":\\\"\\\"},"
                + "{\\\"type\\\":\\\"check\\\",\\\"label\\\":\\\"Final year\\\",\\\"name\\\":\\\"final\\\",\\\"value\\\":\\\"false\\\"}]";
        NotificationActivity centre = open(row("a-form", "Bursary", "{\"type\":6,\"title\":\"Apply\",\"form_key\":\"bursary\",\"url\":\"" + fields + "\"}"));

        // Offline (Robolectric's default network): the form is refused with a message.
        fill(centre, "Kings College");
        // This attempt runs before the server is started, so the latest toast is the offline
        // refusal.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 200);
        assertEquals("No access to the internet.", ShadowToast.getTextOfLatestToast());

        server.startServer();
        // The second attempt uses a different school, so the posted record can be told apart from
        // the refused one.
        fill(centre, "Queens College");
        waitUntil(() -> "Your information has been submitted.".equals(ShadowToast.getTextOfLatestToast()), 200);
        List forms = (List) Views.serverStore().get("forms");
        // A single stored form proves that the offline attempt posted nothing.
        assertEquals(1, forms.size());
        Map posted = (Map) forms.get(0);
        assertEquals("bursary", posted.get("form_key"));
        Map<String, String> values = new HashMap<>();
        values.put("school", "Queens College");
        values.put("final", "true");
        // The form is posted as a JSON string mapping each field name to its value; the ticked box
        // gives final as the string true, replacing its default false.
        assertEquals(values, new Gson().fromJson((String) posted.get("form"), Map.class));
    }

    /** Taps Apply, types the school, ticks the box and proceeds. */
    private static void fill(NotificationActivity centre, String school) throws Exception {
        click(centre, "Bursary", R.id.first_action_button);
        Dialog form = ShadowDialog.getLatestDialog();
        // The form dialog is recognised by its Provide Information heading.
        assertTrue(Views.texts(form).contains("Provide Information"));
        // Every EditText and CheckBox in the dialog is set, which here means the single school
        // field and the single final box.
        Views.views(form).stream().filter(v -> v instanceof EditText).forEach(v -> ((EditText) v).setText(school));
        Views.views(form).stream().filter(v -> v instanceof CheckBox).forEach(v -> ((CheckBox) v).setChecked(true));
        Views.click(form, "Proceed");
    }

    private static NotificationActivity open(NotifyTable... rows) {
        save(rows);
        // setup takes the activity through create, start and resume, so the list is bound from the
        // saved rows.
        return Robolectric.buildActivity(NotificationActivity.class).setup().get();
    }

    private static void click(NotificationActivity centre, String title, int button) {
        // showRow lays the list out until the row appears, and the button is looked up inside that
        // row, so the title selects which notification is clicked.
        showRow(centre, title).findViewById(button).performClick();
        // A condition that is never true makes waitUntil run all of its rounds, here two idles of
        // the main looper, giving the click's work time to start an activity or show a dialog.
        waitUntil(() -> false, 2);
    }
}
