package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Reads the data object of a Chat API reply. Kind 29: the "items" of a history page as messages.
 */
public final class Callbacks implements Function {
    public final byte kind;

    public Callbacks(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object data) {
        List<ChatMessage> messages = new ArrayList<>();
        JsonElement items = ((JsonObject) data).get("items");
        if (items != null && items.isJsonArray()) {
            for (JsonElement item : items.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    messages.add(ChatMessage.fromJson(item.toString()));
                }
            }
        }
        return messages;
    }
}
