/*
 * Callback that receives an asynchronous result for a LiveChatController, tagged with the chat id
 * the work was started for and a kind that decides how the result is read. Kind 0 takes a list of
 * ChatMessage, merges the new ones into the controller's message map and pushes them to the web
 * view; any other kind takes a string from a clear-conversation step and rebuilds the connection.
 * Both paths first check that the id still matches the controller, so late results from an older
 * chat change nothing.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class ChatResultConsumer implements Consumer {

    public final LiveChatController chat;
    public final long chatId;

    public ChatResultConsumer(LiveChatController chat, long chatId, byte kind) {
        this.kind = kind;
        this.chat = chat;
        this.chatId = chatId;
    }
    /**
     * 0 reads the result as a message list; any other value reads it as the error text of a clear
     * step.
     */
    public final byte kind;

    @Override
    public final void accept(Object json) {
        switch (this.kind) {
            case 0: {
                LiveChatController liveChatController = this.chat;
                long chatId = this.chatId;
                List<ChatMessage> list = (List<ChatMessage>) json;
                final Map<String, JsonObject> response = liveChatController.messages;
                // Results for a chat the controller is no longer showing are dropped before the
                // map is touched.
                final boolean current = liveChatController.isCurrent(chatId);
                if (current) {
                    for (ChatMessage chatMessage: list) {
                        // Messages are keyed by id, so an id already present keeps its existing
                        // JSON and a repeated message is not added twice.
                        final boolean containsKey = response.containsKey(chatMessage.messageId);
                        if (!containsKey) {
                            // Role "user" in any letter case becomes a sent message; every other
                            // role, null included, becomes received.
                            response.put(chatMessage.messageId, LiveChatController.messageToJson(chatMessage, chatMessage.messageId, "user".equalsIgnoreCase(chatMessage.role) ? "sent" :"received"));
                        }
                    }
                    liveChatController.pushMessagesToWeb();
                    return;
                }
                return;
            }
            default: {
                LiveChatController liveChatController = this.chat;
                long chatId = this.chatId;
                String string = (String) json;
                // Only an open controller whose generation still equals this id acts; after a
                // close or a newer generation the result is ignored.
                if ((!liveChatController.closed) && chatId == liveChatController.generation) {
                    liveChatController.clearing = false;
                    liveChatController.loadCredentials();
                    liveChatController.initConnection();
                    liveChatController.updateControls();
                    // An empty string means the clear succeeded; otherwise the text is appended to
                    // the error shown to the user.
                    if (!string.isEmpty()) {
                        liveChatController.showError(chatId, "Unable to clear the conversation completely. " +
                                string);
                    }
                    // A reconnect asked for while clearing was in progress is carried out only
                    // now, after the new connection is set up.
                    if (liveChatController.reconnectQueued) {
                        liveChatController.connect();
                    }
                }
                return;
            }
        }
    }
}
