package unnamed;

import com.google.gson.JsonObject;

import java.util.function.Function;

/**
 * Reads the data object of a Chat API reply. Kind 28: the message the server stored for a send.
 */
public final class ResponseParser implements Function {
    public final byte kind;

    public ResponseParser(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object data) {
        return ChatMessage.fromJson(((JsonObject) data).toString());
    }
}
