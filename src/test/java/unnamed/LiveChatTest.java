package unnamed;

import android.content.Context;
import android.net.*;

import com.gallatec.qualera.StartActivity;
import com.google.gson.JsonObject;
import com.qualera.db.*;

import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.Files;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import qualera.server.LiveChatServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J39: a typed message is sent and stored; the agent's answer on the realtime socket is shown and stored. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {

    @Before
    public void startServer() throws Exception {
        System.setProperty("qualera.server.dir", Files.createTempDirectory("stub-chat").toString());
        LiveChatServer.messages.clear();
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { port = free.getLocalPort(); }
        LiveChatServer.start(port);
        System.setProperty("qualera.chat.url", "http://127.0.0.1:" + port + "/");
        System.setProperty("qualera.chat.events.url", "http://127.0.0.1:" + port + "/event");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @After
    public void stopServer() {
        LiveChatServer.stop();
    }

    @Test
    public void sentMessageIsStoredAndTheAnswerComesOnTheSocket() throws Exception {
        AppSettings.loadConfig();
        PreferenceStore prefs = PreferenceStore.getInstance();
        prefs.putString("chat_token", "test-chat-token");
        prefs.putString("allowed_sync_channel", "default");
        prefs.putString("chat_vendor_id", "vendor-1");
        prefs.putString("chat_channel_id", "channel-1");
        prefs.editor.commit();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        LiveChatController chat = new LiveChatController(activity);
        chat.showWindow();
        LeaderboardSyncTest.waitUntil(() -> "Connected".contentEquals(chat.connectionLabel.getContentDescription()));
        assertEquals("Connected", chat.connectionLabel.getContentDescription().toString());

        chat.inputBox.setText("Hello from the test");
        chat.sendButton.performClick();
        LiveChatMessageDao_Impl dao = (LiveChatMessageDao_Impl) AppDB.getInstance().liveChatMessageDao();
        LeaderboardSyncTest.waitUntil(() -> !LiveChatServer.messages.isEmpty()
                && dao.getByMessageId(LiveChatServer.messages.get(0).get("message_id").getAsString()) != null);
        assertEquals(1, LiveChatServer.messages.size());
        String id = LiveChatServer.messages.get(0).get("message_id").getAsString();
        LiveChatMessageTable sent = dao.getByMessageId(id);
        assertNotNull("sent message stored", sent);
        assertTrue(sent.data, sent.data.contains("Hello from the test"));

        // The agent answers: the service publishes the reply to the app's socket subscription.
        JsonObject reply = LiveChatServer.messages.get(0).deepCopy();
        reply.addProperty("message_id", "agent-reply-1");
        reply.addProperty("role", "assistant");
        reply.addProperty("content", "Hello Ada, how can we help?");
        Method publish = LiveChatServer.class.getDeclaredMethod("publish", String.class);
        publish.setAccessible(true);
        publish.invoke(null, reply.toString());
        LeaderboardSyncTest.waitUntil(() -> dao.getByMessageId("agent-reply-1") != null);
        assertNotNull("agent reply stored", dao.getByMessageId("agent-reply-1"));
        assertEquals("Unread", dao.getByMessageId("agent-reply-1").status);
        assertTrue(chat.messages.get("agent-reply-1").toString().contains("how can we help"));
        chat.close();
    }
}
