/*
 * Drives Live Support end to end against two local servers started for each test: the API server
 * on a port it picks itself, and the chat server on a port found free beforehand. Setup points the
 * app's API, chat and chat-events URLs at them through system properties, and gives the shadow
 * network internet capability. The test clears the chat credentials and forces a config load, then
 * waits for the sync to fill the channel id. It then opens Live Support from the start screen's
 * help menu, sends two messages through the controller behind the window's web view, and checks
 * the script given to the page against the stored rows.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.net.*;
import android.webkit.WebView;

import com.gallatec.ncee.R;
import com.gallatec.qualera.StartActivity;
import com.google.gson.*;
import com.qualera.db.*;
import com.zenvotro.nicev.NiceRoundLabel;

import java.net.*;
import java.nio.file.Files;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import qualera.server.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** After a fresh install's first sync Live Support connects; each message is sent and stored, and the
 * service's reply on the realtime socket is shown and stored; blank input is refused. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh temporary directory in the server directory property, set before
        // either server starts.
        System.setProperty("qualera.server.dir", Files.createTempDirectory("stub-chat").toString());
        // The static message list is cleared so that messages from an earlier test don't count
        // toward this one's totals.
        LiveChatServer.messages.clear();
        int port;
        // Binding to port 0 on loopback and closing the socket at once gives a port that is free
        // at that moment. LiveChatServer.start is given that port explicitly, unlike
        // ApiServer.start(0), whose chosen port is read back through port().
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { port = free.getLocalPort(); }
        LiveChatServer.start(port);
        ApiServer.start(0);
        // The URLs are built after both servers have started, so they carry the real ports.
        System.setProperty("qualera.api.url", "http://127.0.0.1:" + ApiServer.port() + "/");
        System.setProperty("qualera.chat.url", "http://127.0.0.1:" + port + "/");
        // Realtime events go to the /event path of the same chat server.
        System.setProperty("qualera.chat.events.url", "http://127.0.0.1:" + port + "/event");
        // The active network is given INTERNET capability so the app sees itself as online;
        // ProActTabsTest relies on the default network lacking it.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @After
    public void stopServer() {
        // Both servers are stopped after each test so the next @Before can start them again.
        LiveChatServer.stop();
        ApiServer.stop();
    }

    @Test
    public void freshInstallConnectsAfterSyncAndEachMessageGetsAReply() throws Exception {
        // A fresh install: no messaging token yet and no chat credentials, so the config load syncs.
        PreferenceStore prefs = PreferenceStore.getInstance();
        // Removing the messaging token and every chat credential reproduces a fresh install.
        // commit writes synchronously, so loadConfig sees the empty values.
        prefs.editor.remove("_ntoken_").remove("chat_token").remove("allowed_sync_channel").remove("chat_vendor_id").remove("chat_channel_id").commit();
        // With the flag cleared, loadConfig runs as on a first start.
        AppSettings.configLoaded = false;
        AppSettings.loadConfig();
        // The sync runs in the background, and a non-empty chat_channel_id is the sign that it has
        // finished.
        LeaderboardSyncTest.waitUntil(() -> !prefs.getString("chat_channel_id").isEmpty());

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.help_icon).performClick();
        // The help icon opens a menu dialog, and its Live Support entry opens the chat window,
        // which becomes the latest dialog.
        Views.click(ShadowDialog.getLatestDialog(), "Live Support");
        Dialog window = ShadowDialog.getLatestDialog();
        NiceRoundLabel label = window.findViewById(R.id.connection_status_view);
        // The connection state is reported through the label's content description while its text
        // stays empty.
        LeaderboardSyncTest.waitUntil(() -> "Connected".contentEquals(label.getContentDescription()));
        assertEquals("Connected", label.getContentDescription().toString());
        assertEquals("", label.getText().toString());
        WebView page = window.findViewById(R.id.webview);
        // The web view's client, through its owner field, is the test's only handle on the
        // controller.
        ChartViewClient client = (ChartViewClient) shadowOf(page).getWebViewClient();
        LiveChatController chat = (LiveChatController) client.owner;

        String[] texts = {"Hello from the test", "And a second question"};
        for (int sent = 1; sent <= texts.length; sent++) {
            chat.inputBox.setText(texts[sent - 1]);
            chat.sendButton.performClick();
            // Each send adds two entries, the user's message and the reply, so after send n the
            // list holds 2n: 2 after the first send and 4 after the second. Waiting for the button
            // to be enabled again also waits for the send to finish.
            int count = 2 * sent;
            LeaderboardSyncTest.waitUntil(() -> chat.sendButton.isEnabled() && chat.messages.size() == count);
        }
        // What the window's page is given once it has loaded: each message sent and a reply to each.
        client.onPageFinished(page, "file:///android_asset/");
        // Calling onPageFinished directly makes the client give the page the stored conversation
        // as one JavaScript call whose argument is a JSON array.
        String script = shadowOf(page).getLastEvaluatedJavascript();
        LiveChatMessageDao_Impl dao = (LiveChatMessageDao_Impl) AppDB.getInstance().liveChatMessageDao();
        String shown = "";
        // The array is cut from between the first '(' and the last ')', so parentheses inside
        // message texts stay within it.
        for (JsonElement element : JsonParser.parseString(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'))).getAsJsonArray()) {
            JsonObject message = element.getAsJsonObject();
            String key = message.get("key").getAsString();
            // A row may be stored after its message shows, so each key is waited for in the DAO.
            LeaderboardSyncTest.waitUntil(() -> dao.getByMessageId(key) != null);
            String role = message.get("role").getAsString();
            // User messages are stored as Sent and replies as Unread.
            assertEquals("user".equals(role) ? "Sent" : "Unread", dao.getByMessageId(key).status);
            shown += role + ": " + message.get("content").getAsString() + "\n";
        }
        for (String text : texts) {
            assertTrue(shown, shown.contains("user: " + text + "\n"));
            // Each reply line must contain the sent text after "assistant: " within one line; (?s)
            // lets the outer .* span line breaks.
            assertTrue(shown, shown.matches("(?s).*assistant: [^\n]*" + text + "\n.*"));
        }

        // Blank input is refused: nothing is sent or shown and the text stays.
        chat.inputBox.setText("   ");
        chat.sendButton.performClick();
        // The count is still four, because the blank text added nothing and was left in the box.
        assertEquals(4, chat.messages.size());
        assertEquals("   ", chat.inputBox.getText().toString());
        chat.close();
    }
}
