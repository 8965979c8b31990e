package unnamed;

import android.app.Dialog;
import android.widget.EditText;

import com.gallatec.ncee.R;
import com.gallatec.qualera.LiteratureActivity;
import com.qualera.db.UserTable;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import qualera.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: a message typed in the AI tutor window is sent to the tutor API and its reply joins the chat. */
@RunWith(RobolectricTestRunner.class)
public class TutorChatTest {
    private final LeaderboardSyncTest server = new LeaderboardSyncTest();

    @Before
    public void startServer() throws Exception {
        server.startServer();
    }

    @After
    public void stopServer() {
        server.stopServer();
    }

    @Test
    public void typedQuestionGetsTheTutorsReply() throws Exception {
        AppSettings.loadConfig();
        UserTable.getInstance().email = "ada.obi@example.com";
        // The tutor account: the app's verify_email request hands back the auth key, kept as the app's setting.
        Map<String, Object> request = new HashMap<>();
        request.put("email", "ada.obi@example.com");
        ServerResponse[] verified = new ServerResponse[1];
        new ApiClient((byte) 13).callFunction("verify_email", request, response -> verified[0] = response);
        LeaderboardSyncTest.waitUntil(() -> verified[0] != null);
        Map data = (Map) ((Map) verified[0].payload).get("data");
        PreferenceStore.getInstance().putString("lecture_set_auth", String.valueOf(data.get("auth_key")));
        PreferenceStore.getInstance().prefs.edit().putString("lecture_set_model", "OPENAI-LOW").commit();

        LiteratureActivity activity = Robolectric.buildActivity(LiteratureActivity.class).setup().get();
        TutorLauncher.open(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.text_box)).setText("What is a noun?");
        dialog.findViewById(R.id.send_button).performClick();

        TutorWindow window = ((ClickDispatcher3) shadowOf((android.view.View) dialog.findViewById(R.id.send_button)).getOnClickListener()).owner;
        LeaderboardSyncTest.waitUntil(() -> window.chatConfig.messages.size() >= 2);
        assertEquals(2, window.chatConfig.messages.size());
        ChatMessage reply = (ChatMessage) window.chatConfig.messages.get(1);
        assertEquals("assistant", reply.role);
        assertTrue(reply.content, reply.content.contains("What is a noun?"));
        String shown = java.net.URLDecoder.decode(shadowOf(window.webView).getLastEvaluatedJavascript(), "UTF-8");
        assertTrue(shown, shown.contains("class='agent'><p>" + reply.content));
    }
}
