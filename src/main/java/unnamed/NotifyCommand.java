package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The "cmd" of a push message: a URL to request, whether to sync with the server, and whether to
 * set the remote switch (_takov_) to flagValue.
 */
public final class NotifyCommand {
    public String url;
    public boolean sync;
    public boolean updateFlag;
    public boolean flagValue;

    public NotifyCommand() {
    }

    /**
     * Parses the JSON command; missing keys give no URL and false flags.
     */
    public NotifyCommand(String json) {
        JsonObject cmd = JsonParser.parseString(json).getAsJsonObject();
        url = cmd.has("url") ? cmd.get("url").getAsString() : "";
        sync = cmd.has("sync") && cmd.get("sync").getAsBoolean();
        updateFlag = cmd.has("updateFlag") && cmd.get("updateFlag").getAsBoolean();
        flagValue = cmd.has("flagValue") && cmd.get("flagValue").getAsBoolean();
    }
}
