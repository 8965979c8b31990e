/*
 * Serves two unrelated roles depending on which constructor was used. With a live chat controller,
 * accept forwards assistant messages, loading flags or error text to the controller together with
 * the stored time value. With a transport target, apply writes that value as the next request time
 * for the target's backend and priority in a SQLite table.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * The tag selects the accept branch; apply expects owner to be a TransportTarget and input an
 * SQLiteDatabase.
 */
public final class TransportContextWriter implements ResultCallback4, ContextListener {
    public final byte tag;
    public final long nextRequestMs;
    public final Object owner;

    /**
     * Tag 3 marks this form, whose owner is a transport target. apply does not read the tag.
     */
    public TransportContextWriter(long nextRequestMs, TransportTarget task) {
        this.tag = 3;
        this.nextRequestMs = nextRequestMs;
        this.owner = task;
    }

    public TransportContextWriter(LiveChatController liveChatController, long value, byte tag) {
        this.tag = tag;
        owner = liveChatController;
        nextRequestMs = value;
    }


    @Override
    public void accept(Object input) {
        byte tag = this.tag;
        long value = this.nextRequestMs;
        Object target = this.owner;
        switch (tag) {
            case 0: {
                LiveChatController liveChatController = (LiveChatController) target;
                ChatMessage message = (ChatMessage) input;
                // The role match ignores case, and messages with any other role are dropped.
                if ("assistant".equalsIgnoreCase(message.role)) {
                    // The same value goes to the task and to postIfCurrent.
                    liveChatController.postIfCurrent(new ChatMessageTask(liveChatController, message, value, (byte) 0), value);
                }
                break;
            }
            case 1: {
                LiveChatController liveChatController = (LiveChatController) target;
                Boolean isLoading = (Boolean) input;
                liveChatController.postIfCurrent(new DispatchTask(liveChatController, isLoading, (byte) 4), value);
                break;
            }
            default: {
                LiveChatController liveChatController = (LiveChatController) target;
                String text = (String) input;
                // Every tag other than 0 and 1 ends here, so the input must be a String.
                liveChatController.showError(value, text);
                break;
            }
        }
    }


    // Stores the next request time for the backend and priority, inserting a row if none was updated.
    @Override
    public Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        TransportTarget task = (TransportTarget) owner;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(nextRequestMs));
        String backendName = task.backendName;
        Priority priority = task.priority;
        String[] whereArgs = {backendName, String.valueOf(PriorityMapping.a(priority))};
        // Updates first and inserts only when no row matched. The insert adds the key columns to
        // the same values, so a later update can find the new row.
        if (((long) database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", whereArgs)) < 1) {
            contentValues.put("backend_name", backendName);
            contentValues.put("priority", Integer.valueOf(PriorityMapping.a(priority)));
            database.insert("transport_contexts", null, contentValues);
        }
        return null;
    }
}
