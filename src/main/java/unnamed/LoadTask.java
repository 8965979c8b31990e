package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.LiveChatMessageDao_Impl;
import com.qualera.db.LiveChatMessageTable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Loads the stored live chat history (off the main thread) for the controller's generation it
 * was started under; ChatResultConsumer kind 0 shows what it returns.
 */
public final class LoadTask implements Supplier {
    public final LiveChatController controller;
    public final long generation;

    public LoadTask(LiveChatController controller, long generation) {
        this.controller = controller;
        this.generation = generation;
    }

    @Override
    public final Object get() {
        ArrayList<ChatMessage> messages = new ArrayList<>();
        if (!controller.isCurrent(generation)) {
            return messages;
        }
        List<LiveChatMessageTable> rows = ((LiveChatMessageDao_Impl) AppDB.getInstance().liveChatMessageDao()).getAll();
        for (LiveChatMessageTable row : rows) {
            ChatMessage message = ChatMessage.fromJson(row.data);
            if (message != null) {
                message.messageId = row.messageId;
                messages.add(message);
            }
        }
        return messages;
    }
}
