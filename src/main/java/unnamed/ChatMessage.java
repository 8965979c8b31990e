package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessage {

    public static final Gson gson = new Gson();

    /**
     * Gson builds through the no-arg constructor, so these initial values apply when a key is
     * absent; an explicit JSON null still overwrites them.
     */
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

    public static ChatMessage fromJson(String json) {
        ChatMessage message = gson.fromJson(json, ChatMessage.class);

        // Gson returns null for empty input.
        if (message != null) {
            // Restores attachments, content and metaData after explicit nulls in the JSON.
            message.applyDefaults();
            return message;
        }

        // Handle null case gracefully
        Log.w("ChatMessage", "Message JSON is null.");
        return null;
    }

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
        JsonObject jsonObject = gson.toJsonTree(this).getAsJsonObject();
        // Puts the held element back under meta_data and replaces the tree's entry. Other null
        // fields are left out by Gson's default settings.
        if (metaData != null) {
            jsonObject.add("meta_data", metaData);
        }
        return jsonObject.toString();
    }
}
