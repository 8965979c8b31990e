/*
 * Exercises the AI tutor chat against the local API server and supplies helpers that ToolCallTest
 * reuses. tutorAccount verifies an email directly through ApiClient, stores the returned auth key
 * and a model choice, and empties the saved chat table. openTutor or openMaterialTutor then opens
 * a window and waits until its history is shown, and ask sends text and waits for the message
 * count. The tests check that replies join the chat, that saved rows let a reopened tutor show the
 * history, that a refused question isn't saved, that Restart deletes a material's thread, and that
 * a drawn image is posted with its caption.
 */
package unnamed;

import android.database.Cursor;
import android.widget.PopupMenu;

import com.gallatec.ncee.R;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.gallatec.qualera.LectureMaterialTest;
import com.gallatec.qualera.StartActivity;
import com.qualera.db.AppDB;
import com.qualera.db.UserTable;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Questions typed in the AI tutor window are sent to the tutor API, their replies join the
 * chat and the exchanges are kept for the next time it opens; an image goes with its caption.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorChatTest {
    /**
     * Provides startServer and stopServer.
     */
    private final LeaderboardSyncTest server = new LeaderboardSyncTest();

    @Before
    public void startServer() throws Exception {
        server.startServer();
    }

    @After
    public void stopServer() {
        server.stopServer();
    }

    /** The start screen, with the tutor account the settings' verify step keeps and no saved conversation. */
    static StartActivity tutorAccount() throws Exception {
        AppSettings.loadConfig();
        UserTable.getInstance().email = "ada.obi@example.com";
        Map<String, Object> request = new HashMap<>();
        request.put("email", "ada.obi@example.com");
        ServerResponse[] verified = new ServerResponse[1];
        // verify_email is called directly, skipping the settings dialogs. The response comes to a
        // callback, so the one-slot array lets the lambda hand it back while the wait polls for
        // it.
        new ApiClient((byte) 13).callFunction("verify_email", request, response -> verified[0] = response);
        LeaderboardSyncTest.waitUntil(() -> verified[0] != null);
        Map data = (Map) ((Map) verified[0].payload).get("data");
        // The auth key returned by the server is what lets the tutor accept questions.
        PreferenceStore.getInstance().putString("lecture_set_auth", String.valueOf(data.get("auth_key")));
        // commit writes the model choice synchronously, before the tutor opens.
        PreferenceStore.getInstance().prefs.edit().putString("lecture_set_model", "OPENAI-LOW").commit();
        // Deleting every row gives each test an empty saved history.
        AppDB.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tutor_chat_table");
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** The start screen's AI-tutor button opens the tutor; returned once its saved history is shown. */
    static TutorWindow openTutor(StartActivity start) throws Exception {
        start.findViewById(R.id.aitutorButton).performClick();
        // The window is reached through the send button's click listener, whose owner is the
        // TutorWindow.
        TutorWindow window = ((ClickDispatcher3) shadowOf((android.view.View) ShadowDialog.getLatestDialog().findViewById(R.id.send_button)).getOnClickListener()).owner;
        // The window shows its history by evaluating JavaScript, so the first evaluated script
        // means the history has been shown.
        LeaderboardSyncTest.waitUntil(() -> shadowOf(window.webView).getLastEvaluatedJavascript() != null);
        return window;
    }

    /** Sends text and waits until the conversation holds that many messages. */
    static void ask(TutorWindow window, String text, int messages) throws Exception {
        window.inputBox.setText(text);
        window.sendButton.performClick();
        // It waits for at least messages, then asserts exactly that many, so extra messages fail
        // the test. For example, one question gives 2: the question and its reply.
        LeaderboardSyncTest.waitUntil(() -> window.chatConfig.messages.size() >= messages);
        assertEquals(messages, window.chatConfig.messages.size());
    }

    static String shown(TutorWindow window) {
        // The scripts carry URL-encoded HTML, so they are decoded before text is searched.
        return URLDecoder.decode(shadowOf(window.webView).getLastEvaluatedJavascript(), StandardCharsets.UTF_8);
    }

    static int savedRows() {
        // Counts every saved row in tutor_chat_table, across all windows.
        try (Cursor cursor = AppDB.getInstance().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM tutor_chat_table")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void typedQuestionsGetTheTutorsRepliesAndAreShownAgainOnReopening() throws Exception {
        StartActivity start = tutorAccount();
        TutorWindow window = openTutor(start);
        ask(window, "What is a noun?", 2);
        ChatMessage reply = (ChatMessage) window.chatConfig.messages.get(1);
        assertEquals("assistant", reply.role);
        assertTrue(reply.content, reply.content.contains("What is a noun?"));
        assertTrue(shown(window), shown(window).contains("class='agent'><p>" + reply.content));
        // The second exchange brings the count to four.
        ask(window, "And what is a verb?", 4);

        // Both exchanges are kept; the tutor opened again shows them and sends them as context.
        LeaderboardSyncTest.waitUntil(() -> savedRows() == 4);
        TutorWindow again = openTutor(start);
        assertEquals(4, again.chatConfig.messages.size());
        String history = shown(again);
        assertTrue(history, history.contains("class='user'><p>What is a noun?") && history.contains("class='agent'><p>" + reply.content)
                && history.contains("class='user'><p>And what is a verb?"));
    }

    @Test
    public void aRefusedQuestionIsNotKeptWithTheNextExchange() throws Exception {
        StartActivity start = tutorAccount();
        String auth = PreferenceStore.getInstance().getString("lecture_set_auth");
        // With an unknown auth key the server refuses, and the window shows a "not set up" notice.
        PreferenceStore.getInstance().putString("lecture_set_auth", "unknown");
        TutorWindow window = openTutor(start);
        window.inputBox.setText("Are you there?");
        window.sendButton.performClick();
        LeaderboardSyncTest.waitUntil(() -> shown(window).contains("not set up"));
        assertTrue(shown(window), shown(window).contains("not set up"));

        PreferenceStore.getInstance().putString("lecture_set_auth", auth);
        // With the real key back, the list holds three messages: the refused question stays in
        // memory, then the new question and its reply.
        ask(window, "What is a noun?", 3);
        // Saving happens after the reply, so the wait is for any rows first. Only 2 rows are
        // saved, which leaves out the refused question.
        LeaderboardSyncTest.waitUntil(() -> savedRows() > 0);
        assertEquals(2, savedRows());
    }

    /** The material's chat button opens its tutor; returned once the material's saved thread is shown. */
    static TutorWindow openMaterialTutor(String material) throws Exception {
        ClassroomSubjectActivity screen = LectureMaterialTest.open(material);
        // The fragment tagged lc_mat holds the material's tutor window in pageNavigator.
        TutorWindow window = ((LectureMaterialFragment) screen.getSupportFragmentManager().findFragmentByTag("lc_mat")).pageNavigator;
        screen.findViewById(R.id.chat_button).performClick();
        LeaderboardSyncTest.waitUntil(() -> shadowOf(window.webView).getLastEvaluatedJavascript() != null);
        return window;
    }

    @Test
    public void aMaterialsTutorKeepsItsExchangesUntilRestarted() throws Exception {
        tutorAccount();
        // LectureMaterialTest's setUp and downloaded prepare the material file before the material
        // is opened.
        new LectureMaterialTest().setUp();
        LectureMaterialTest.downloaded("quadratic_equations.lem");
        TutorWindow window = openMaterialTutor("mth_quadratic_equations");
        ask(window, "What is a root?", 2);
        ask(window, "And the discriminant?", 4);
        // The two exchanges are saved as four rows under this material.
        LeaderboardSyncTest.waitUntil(() -> savedRows() == 4);
        assertEquals(4, savedRows());

        // The material opened again shows both exchanges; Restart deletes them.
        TutorWindow again = openMaterialTutor("mth_quadratic_equations");
        assertEquals(4, again.chatConfig.messages.size());
        assertTrue(shown(again), shown(again).contains("class='user'><p>What is a root?") && shown(again).contains("class='user'><p>And the discriminant?"));
        // Restart asks for confirmation; confirming clears both the saved rows and the in-memory
        // list.
        again.root.findViewById(R.id.restart_button).performClick();
        Views.click(ShadowDialog.getLatestDialog(), "Restart");
        LeaderboardSyncTest.waitUntil(() -> savedRows() == 0);
        assertEquals(0, savedRows());
        assertEquals(0, again.chatConfig.messages.size());
    }

    @Test
    public void drawnImageWithCaptionIsPostedAndAnswered() throws Exception {
        TutorWindow window = openTutor(tutorAccount());
        window.attachButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the draw item, and idling the main looper
        // runs the posted work so the drawing dialog appears.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_draw));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Views.click(ShadowDialog.getLatestDialog(), "Insert");
        android.app.Dialog message = ShadowDialog.getLatestDialog();
        Views.input(message).setText("Which shape is this?");
        Views.click(message, "Send");
        // The image is message 0 and the reply is message 2.
        LeaderboardSyncTest.waitUntil(() -> window.chatConfig.messages.size() >= 3);

        // The server saves the upload under files/chat_media in its directory. Exactly one file
        // there means one post, and message 0 refers to it by that file's name.
        File[] posted = new File(System.getProperty("qualera.server.dir"), "files/chat_media").listFiles();
        assertEquals(1, posted.length);
        assertEquals("media://image/" + posted[0].getName(), ((ChatMessage) window.chatConfig.messages.get(0)).content);
        ChatMessage reply = (ChatMessage) window.chatConfig.messages.get(2);
        assertTrue(reply.content, reply.content.contains("\"Which shape is this?\" about the image you sent"));
        assertTrue(shown(window), shown(window).contains("class='agent'><p>" + reply.content));
    }
}
