/*
 * Gson-mapped chat message whose JSON keys come from the SerializedName annotations. fromJson
 * parses a message and then applyDefaults fills the fields that came back null. The Map
 * constructor round-trips a saved map through JSON and copies only some fields, toMap builds the
 * smaller map the model consumes, and toJson writes the full object back out.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatMessage {

    /**
     * One shared Gson instance handles every conversion in this class, both reading and writing.
     */
    public static final Gson gson = new Gson();

    @SerializedName("vendor_id")
    public String vendorId = "";

    @SerializedName("channel_id")
    public String channelId = "";

    @SerializedName("user_id")
    public String userId = "";

    @SerializedName("user_name")
    public String userName;

    @SerializedName("user_handle")
    public String userHandle;

    /**
     * Gson builds messages through the no-arg constructor, so these initial values survive when a
     * key is absent. An explicit JSON null still overwrites an object field, and applyDefaults
     * repairs some of those.
     */
    @SerializedName("auto_respond")
    public boolean autoRespond = true;

    @SerializedName("role")
    public String role = "user";

    @SerializedName("content")
    public String content = "";

    @SerializedName("attachments")
    public List<ChatAttachment> attachments = new ArrayList<>();

    @SerializedName("message_id")
    public String messageId;

    @SerializedName("assistant_type")
    public String assistantType;

    @SerializedName("assistant_id")
    public String assistantId;

    @SerializedName("created_at")
    public Long createdAt;

    @SerializedName("updated_at")
    public Long updatedAt;

    @SerializedName("is_read")
    public Boolean isRead;

    @SerializedName("meta_data")
    public JsonElement metaData;

    @SerializedName("label")
    public String label;

    @SerializedName("comment")
    public String comment;

    /**
     * The tutor's side: the tool calls an assistant message asks for, the results they gave, and
     * for a tool message the call it answers. A tool's own reply carries text and its functionId.
     */
    @SerializedName("tool_calls")
    public List toolCalls;

    @SerializedName("tool_results")
    public List toolResults;

    @SerializedName("tool_call_id")
    public String toolCallId;

    @SerializedName("text")
    public String text;

    @SerializedName("function_id")
    public String functionId;

    public ChatMessage() {
    }

    /**
     * A tutor message as saved (a JSON object read into a map).
     */
    public ChatMessage(Map data) {
        // The map goes to JSON and back so that Gson does the typing. A null map becomes "null",
        // fromJson then returns null, and the next line throws NullPointerException.
        ChatMessage message = fromJson(gson.toJson(data));
        role = message.role;
        // Only role, content, tool fields, metaData and createdAt are copied. Fields such as
        // userId, attachments and messageId keep their initial values.
        content = message.content;
        toolCalls = message.toolCalls;
        toolResults = message.toolResults;
        toolCallId = message.toolCallId;
        text = message.text;
        functionId = message.functionId;
        metaData = message.metaData;
        createdAt = message.createdAt;
    }

    /**
     * The message as the tutor's model takes it: role and content, with the tool calls or the
     * answered call's id when there are any.
     */
    public final Map<String, Object> toMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("role", role);
        map.put("content", content);
        // An empty list counts as absent. For example, role "user", content "hi" and empty
        // toolCalls give a map holding only role and content.
        if (toolCalls != null && !toolCalls.isEmpty()) {
            map.put("tool_calls", toolCalls);
        }
        // The key is added only when ChatConfig.isBlank reports false for toolCallId.
        if (!ChatConfig.isBlank(toolCallId)) {
            map.put("tool_call_id", toolCallId);
        }
        return map;
    }

    public static ChatMessage fromJson(String json) {
        // Gson returns null for the input "null" and for empty input, and both reach the warning
        // below instead of throwing.
        ChatMessage message = gson.fromJson(json, ChatMessage.class);

        if (message != null) {
            message.applyDefaults();
            return message;
        }

        // Handle null case gracefully
        Log.w("ChatMessage", "Message JSON is null.");
        return null;
    }

    /**
     * Only attachments, content and metaData are replaced when null. Every other field keeps what
     * the JSON gave, null included.
     */
    public final void applyDefaults() {
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        if (content == null) {
            content = "";
        }
        if (metaData == null) {
            metaData = new JsonObject();
        }
    }

    public String toJson() {
        // Gson's default writer drops null fields, so a null userName is simply absent from the
        // output. metaData is then put explicitly under meta_data, replacing whatever the tree
        // held for that key.
        JsonObject jsonObject = gson.toJsonTree(this).getAsJsonObject();
        if (metaData != null) {
            jsonObject.add("meta_data", metaData);
        }
        return jsonObject.toString();
    }
}
