package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tool calls in the tutor model's reply are run by name (ResultSupplier case 0) and their
 * replies go back to the model as tool messages. The app is not activated, so every tool answers
 * with the activation notice (BaseAIFunction.GetResponse); a name with no tool class gets no reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolCallTest {
    private static final String NOTICE = "You need to activate this app to use AI tools.";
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
    public void toolCallsOfTheModelAreAnsweredAndSentBack() throws Exception {
        TutorWindow window = TutorChatTest.openTutor(TutorChatTest.tutorAccount());
        assertFalse(AppSettings.activated);
        List messages = window.chatConfig.messages;
        // A tool's name and its arguments typed in the chat: the model asks for that tool, which
        // answers unactivated, and the model's answer made from it is shown.
        TutorChatTest.ask(window, "PracticeInfo {\"subject\":\"Mathematics\"}", 4);
        Map call = (Map) ((ChatMessage) messages.get(1)).toolCalls.get(0);
        assertEquals("PracticeInfo", ((Map) call.get("function")).get("name"));
        ChatMessage toolReply = (ChatMessage) messages.get(2);
        assertEquals(call.get("id"), toolReply.toolCallId);
        assertEquals(NOTICE, toolReply.content);
        assertEquals("Here is what I found: " + NOTICE, ((ChatMessage) messages.get(3)).content);
        assertTrue(TutorChatTest.shown(window), TutorChatTest.shown(window).contains("class='agent'><p>Here is what I found: " + NOTICE));

        // What a model asking for several tools at once sends.
        List<Object> calls = new ArrayList<>();
        calls.add(call("call_1", "PracticeInfo", "{\"subject\":\"English Language\"}"));
        calls.add(call("call_2", "Practice Result", "{\"username\":\"adaobi\",\"subject\":\"English Language\"}"));
        calls.add(call("call_3", "WeatherReport", "{\"city\":\"Lagos\"}"));
        calls.add(call("call_4", "SearchQuestion", "{\"subject\":\"English Language\",\"query\":\"noun\",\"max_number\":3}"));
        Map<String, Object> data = new HashMap<>();
        data.put("role", "assistant");
        data.put("content", "");
        data.put("tool_calls", calls);
        Map<String, Object> payload = new HashMap<>();
        payload.put("status", true);
        payload.put("data", data);
        ServerResponse reply = new ServerResponse();
        reply.success = true;
        reply.payload = payload;
        int before = messages.size();
        DrmEventListener.onChatReply(window.chatConfig, reply);
        LeaderboardSyncTest.waitUntil(() -> messages.size() >= before + 5);

        // The assistant's call, one tool message per known tool (in order, none for the unknown
        // name), then the model's answer to them.
        assertEquals(before + 5, messages.size());
        String[] answered = {"call_1", "call_2", "call_4"};
        for (int i = 0; i < answered.length; i++) {
            ChatMessage tool = (ChatMessage) messages.get(before + 1 + i);
            assertEquals("tool", tool.role);
            assertEquals(answered[i], tool.toolCallId);
            assertEquals(NOTICE, tool.content);
        }
        ChatMessage answer = (ChatMessage) messages.get(before + 4);
        assertEquals("assistant", answer.role);
        assertEquals("Here is what I found: " + NOTICE, answer.content);
        String shown = java.net.URLDecoder.decode(shadowOf(window.webView).getLastEvaluatedJavascript(), "UTF-8");
        assertTrue(shown, shown.contains(NOTICE));
    }

    private static Map<String, Object> call(String id, String name, String arguments) {
        Map<String, Object> function = new HashMap<>();
        function.put("name", name);
        function.put("arguments", arguments);
        Map<String, Object> call = new HashMap<>();
        call.put("id", id);
        call.put("type", "function");
        call.put("function", function);
        return call;
    }
}
