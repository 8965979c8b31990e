/*
 * Runs on a background thread as a Supplier. It walks the history in order and stops with null as
 * soon as the chat moves to another generation or the manager is disposed. Otherwise it caches
 * assistant attachments, fills timestamps and upserts one row per message, then returns the same
 * list.
 */
package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.LiveChatMessageDao_Impl;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

/**
 * The background step after the server's history arrives: caches the assistant messages'
 * attachments and stores every message, then hands the list on (FailureHandler shows it).
 */
public final class SendTask implements Supplier {
    public final LiveChatController controller;
    public final List messages;
    public final LiveChatManager manager;
    public final CompletableFuture future;
    public final long generation;

    public SendTask(LiveChatController controller, List messages, LiveChatManager manager, CompletableFuture future, long generation) {
        this.controller = controller;
        this.messages = messages;
        this.manager = manager;
        this.future = future;
        this.generation = generation;
    }

    @Override
    public final Object get() {
        LiveChatMessageDao_Impl dao = (LiveChatMessageDao_Impl) AppDB.getInstance().liveChatMessageDao();
        for (Object item : messages) {
            ChatMessage message = (ChatMessage) item;
            // Checked before every message, so a reset midway stops further writes while rows
            // already upserted stay in the table.
            if (!controller.isCurrent(generation) || manager.disposed) {
                return null;
            }
            if ("assistant".equalsIgnoreCase(message.role) && !message.attachments.isEmpty()) {
                manager.cacheAttachments(message);
            }
            // Timestamps are filled before the row is built so that the stored row carries them.
            LiveChatController.fillTimestamps(message);
            dao.upsert(LiveChatController.toTableRow(message));
        }
        return messages;
    }
}
