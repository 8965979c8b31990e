package unnamed;

/**
 * Implementations receive each chat reply as a ChatResponse.
 */
public interface ChatCallback {

    void onResponse(ChatResponse chatResponse);
}
