/*
 * Applies the outcome of one live chat send to the controller on the main thread. On failure it
 * upserts the local copy as failed and shows an error for the given generation. On success it
 * fills timestamps, upserts the server message as sent and saves it to the local database. Both
 * branches then refresh the controls.
 */
package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.LiveChatMessageDao_Impl;
import com.qualera.db.LiveChatMessageTable;

/**
 * The outcome of sending a live chat message, on the main thread: the pending local copy (under
 * tag) is replaced by the server's message and stored, or marked failed with the error shown.
 */
public final class RetryTask implements Runnable {
    public final LiveChatController controller;
    public final ChatMessage result;
    public final Throwable error;
    public final ChatMessage local;
    public final String localId;
    public final ChatMessage source;
    public final ChatAttachment attachment;
    public final long generation;

    public RetryTask(LiveChatController controller, ChatMessage result, Throwable error, ChatMessage local,
                     String localId, ChatMessage source, ChatAttachment attachment, long generation) {
        this.controller = controller;
        this.result = result;
        this.error = error;
        this.local = local;
        this.localId = localId;
        this.source = source;
        this.attachment = attachment;
        this.generation = generation;
    }

    @Override
    public final void run() {
        // Cleared first, on both branches, so updateControls at the end sees no send in progress.
        controller.sending = false;
        // A null result with no error also counts as a failure, shown with the generic message.
        if (error != null || result == null) {
            controller.upsertMessage(local, localId, "failed", null);
            controller.showError(generation, error == null ? "Live chat request failed." : LiveChatWebSocket.describeError(error));
        } else {
            LiveChatController.fillTimestamps(result);
            // The server's messageId becomes the entry's key, and localId names the pending copy
            // it replaces.
            controller.upsertMessage(result, result.messageId, "sent", localId);
            LiveChatMessageTable row = LiveChatController.toTableRow(result);
            // The row is built on this thread. Only the database write runs on the new thread,
            // which keeps it off the main thread.
            new Thread(() -> ((LiveChatMessageDao_Impl) AppDB.getInstance().liveChatMessageDao()).upsert(row)).start();
        }
        controller.updateControls();
    }
}
