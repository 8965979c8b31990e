package unnamed;

import com.google.gson.JsonObject;

/**
 * Implementations receive each chat reply as a JsonObject.
 */
public interface ChatCallback {

    void onResponse(JsonObject chatResponse);
}
