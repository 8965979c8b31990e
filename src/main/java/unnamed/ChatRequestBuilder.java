/*
 * Builds a chat-completion request from the public fields and sends it through apiClient.
 * trimMessages drops the newest trimCount entries from messages. sendChatRequest turns the
 * function tools in toolSet into nested maps and picks messages from newest to oldest, applying a
 * content filter and a count limit. It then puts the system prompt first and adds temperature,
 * model, provider and auth key read from PreferenceStore, with a DrmEventListener built on this
 * builder. messages and toolSet.value must be non-null lists before either method runs.
 */
package unnamed;

import android.content.SharedPreferences;

import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatRequestBuilder {

    public String systemPrompt;
    public ArrayList messages;
    public TypedHolder2 toolSet;
    public TestTarget options;
    public ModelTier
            freeTier,
            paidTier;
    public float temperature;
    public boolean streaming;
    public int trimCount;
    public int maxContext;
    public byte  maxMessages;
    public ApiClient apiClient;

    /***
     * This method will trim the messages list by trim number times removing from the back.
     */
    public final void trimMessages()
    {
        /***
         * Remove by trim number of times
         */
        int start = messages.size()-1;
        // Example: size 5 and trimCount 2 give start 4 and end 3, so positions 4 then 3 are
        // removed. Walking downward keeps the lower indices from shifting, and a trimCount of 0 or
        // less removes nothing.
        int end = messages.size() - trimCount;
        for(int pos = start; pos >= end; pos--)
        {
            // When trimCount exceeds the size, end is negative; this guard skips those positions,
            // so the whole list is cleared.
            if (pos >= 0)
                this.messages.remove(pos);
        }
    }

    public final void sendChatRequest()
    {
        HashMap<String, Object> chatData = new HashMap<>();

        /***
         *  Set Tools
         */
        ArrayList<HashMap<String, Object>> toolData = new ArrayList<>();
        // toolSet.value must hold NamedValue items, and an empty list leaves the "tools" key out
        // of chatData.
        if(((ArrayList) toolSet.value).size() > 0)
        {
            for (Object tool: (ArrayList) toolSet.value)
            {
                NamedValue toolItem = (NamedValue) tool;
                HashMap<String, Object> item = new HashMap<>();
                item.put("type", toolItem.type);
                // Tools of any other type are sent with only their "type" entry.
                if (toolItem.type.equalsIgnoreCase("function"))
                {
                    ToolFunction function = toolItem.function;
                    HashMap<String, Object> functionData = new HashMap<>();
                    functionData.put("name", (String) function.name);
                    functionData.put("description", (String) function.description);
                    HashMap<String, Object> parameters = new HashMap<>();
                    parameters.put("type", (String) function.parameterType);
                    parameters.put("properties", (Map) function.properties);
                    parameters.put("required", (List) function.required);
                    functionData.put("parameters", parameters);
                    item.put("function", functionData);
                }
                toolData.add(item);
            }
            chatData.put("tools", toolData);
        }

        // Set only when the entry returned by getFromEnd(1, messages) is a user or assistant
        // message with non-blank content.
        boolean eliminateLastItem = false;
        ArrayList<Object> messageData = new ArrayList<>();
        int size = messages.size();
        if(size > 0)
        {
            ChatMessage lastMessage = (ChatMessage) ListUtils.getFromEnd(1, messages);
            if (
                    (
                       "assistant".equalsIgnoreCase(lastMessage.role) ||
                       "user".equalsIgnoreCase(lastMessage.role)
                    )

                    && !TextUtils2.isBlank(lastMessage.content)
            )
               eliminateLastItem = true;
        }

        // Walking newest to oldest and inserting at index 0 keeps messageData in chronological
        // order while the limit keeps the newest messages.
        for(int pos = size -1; pos >=0; pos--)
        {
            ChatMessage message = (ChatMessage) messages.get(pos);
            /***
             * When the newest message is a user or assistant message with content, only
             * user and assistant messages with content are sent.
             */
            boolean skip = eliminateLastItem &&
                               !(
                                   (
                                       "assistant".equalsIgnoreCase(message.role) ||
                                       "user".equalsIgnoreCase(message.role)
                                   ) &&
                                   !TextUtils2.isBlank(message.content)
                               );

            if(!skip)
            {
               messageData.add(0, message.toMap());

               /***
                * Stop once the message limit is reached, unless the message is a tool message.
                */
               if (maxMessages > 0 && messageData.size() >= maxMessages && !"tool".equalsIgnoreCase(message.role))
                   break;
            }
        }

        /***
         *  Add the system message
         */
        HashMap<String, String> systemData = new HashMap<>();
        systemData.put("role", "system");
        systemData.put("content", systemPrompt);
        // Added after the loop, so the system message always comes first and does not count toward
        // maxMessages.
        messageData.add(0, systemData);
        chatData.put("messages", messageData);

        DrmEventListener listener = new DrmEventListener(this, (byte) 13);

        /***
         * Send request to API
         */
        PreferenceStore preferences = PreferenceStore.getInstance();
        String email = UserTable.getInstance().email;
        String authKey = preferences.getString("lecture_set_auth");
        SharedPreferences prefs = preferences.prefs;
        String modelSetting = prefs.getString("lecture_set_model", "OPENAI-LOW");
        preferences.readValue("lecture_set_free_tok");
        preferences.readValue("lecture_set_paid_tok");
        prefs.getInt("lecture_set_max_context", 16);
        HashMap<String, Object> requestData = new HashMap<>();
        requestData.put("chat_data", chatData);
        requestData.put("temperature", temperature);
        // The model setting has the form PROVIDER-MODEL
        String[] modelParts = modelSetting.split("-");
        // Example: a setting of "X-HIGH" sends provider "x" and model "high". A setting with no
        // hyphen sends model "low" and the whole lower-cased setting as provider.
        requestData.put("model", modelParts.length > 1 ? modelParts[1].toLowerCase() : "low");
        requestData.put("provider", modelSetting.split("-")[0].toLowerCase());
        requestData.put("auth_key", authKey);
        apiClient.callFunction("chat_completion", requestData, listener);

    }


}
