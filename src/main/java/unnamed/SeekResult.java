package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Two uses share this name. As a push condition ("cond" of a data message): mode 0 reaches only
 * installs that are not activated, 1 only activated ones, 2 everyone; installDate and launchDate
 * (seconds, 0 for none) limit it by install time and last launch. As a seek result: the time and
 * byte position found and the kind of match (-1 position too far, -2 too early, 0 found, -3 none).
 */
public final class SeekResult {
    public static final SeekResult NO_RESULT = new SeekResult(-9223372036854775807L, -1L, -3);

    public int mode;
    public long installDate;
    public long launchDate;

    public long timeUs;
    public long position;
    public int type;

    public SeekResult() {
    }

    /**
     * Parses the JSON condition; a missing key keeps its default (mode 2, no dates).
     */
    public SeekResult(String json) {
        JsonObject cond = JsonParser.parseString(json).getAsJsonObject();
        mode = cond.has("mode") ? cond.get("mode").getAsInt() : 2;
        installDate = cond.has("installDate") ? (long) cond.get("installDate").getAsDouble() : 0L;
        launchDate = cond.has("launchDate") ? (long) cond.get("launchDate").getAsDouble() : 0L;
    }

    public SeekResult(long timeUs, long position, int type) {
        this.timeUs = timeUs;
        this.position = position;
        this.type = type;
    }
}
