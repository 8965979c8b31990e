package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.LiveChatMessageDao_Impl;
import com.qualera.db.LiveChatMessageTable;

/**
 * Shows a message that arrived on the live chat and stores it in the message table. Runs on the
 * main thread; the table write goes to a worker thread.
 */
public final class ChatMessageTask implements Runnable {
    public final byte kind;
    public final LiveChatController controller;
    public final ChatMessage message;
    public final long generation;

    public ChatMessageTask(LiveChatController controller, ChatMessage message, long generation, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.message = message;
        this.generation = generation;
    }

    @Override
    public final void run() {
        LiveChatController.fillTimestamps(message);
        // Received messages are shown as "received", the same as those loaded from history.
        controller.upsertMessage(message, message.messageId, "received", null);
        LiveChatMessageTable row = LiveChatController.toTableRow(message);
        new Thread(() -> ((LiveChatMessageDao_Impl) AppDB.getInstance().liveChatMessageDao()).upsert(row)).start();
    }
}
