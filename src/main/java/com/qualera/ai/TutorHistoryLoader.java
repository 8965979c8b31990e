/*
 * Receives a list of saved chat rows as a callback result and parses each row's JSON data into a
 * string-keyed map with Gson. Each map is wrapped in a ChatMessage, keeping the row order. The
 * messages, the window and the conversation id are then handed to a HistoryRestoreTask. That task
 * is posted to the activity's main looper, so the restore runs on the UI thread after the delay
 * rather than on the thread that delivered the result.
 */
package com.qualera.ai;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualera.db.TutorChatTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Callback;
import unnamed.ChatMessage;
import unnamed.HistoryRestoreTask;
import unnamed.NavigableActivity;
import unnamed.TutorWindow;

/**
 * Turns saved tutor chats into messages and hands them to the tutor window.
 */
public final class TutorHistoryLoader implements Callback 
{
    public final NavigableActivity context;
    public final TutorWindow callback;
    public final String conversationId;
    
    public TutorHistoryLoader(NavigableActivity context, TutorWindow callback, String conversationId)
    {
        this.context = context;
        this.callback = callback;
        this.conversationId = conversationId;
    }
    
    @Override
    public void onResult(Object dat)
    {
        // Unchecked cast: dat must be a List of TutorChatTable, or a ClassCastException arises
        // here or inside the loop.
        List<TutorChatTable> chats = (List<TutorChatTable>)dat;
        ArrayList<ChatMessage> messages = new ArrayList<>();
        Gson gson = new Gson();
        
        for (TutorChatTable chat : chats)
        {
            // The anonymous TypeToken subclass keeps the generic map type at runtime; Gson fills
            // untyped JSON numbers in such a map as Double.
            Map<String, Object> data = gson.fromJson(chat.data, new TypeToken<Map<String, Object>>(){}.getType());
            messages.add(new ChatMessage(data));
        }
        
        // restore the history after a short delay on the main thread
        long delay = 500;
        Handler handler = new Handler(context.getMainLooper());
        HistoryRestoreTask task = new HistoryRestoreTask(callback, messages, conversationId);
        // The delay is in milliseconds, so the task runs about half a second after posting.
        handler.postDelayed(task, delay);
    }
}
