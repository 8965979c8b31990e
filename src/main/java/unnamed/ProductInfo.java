package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A store product as the store describes it in JSON; the first offer, when there is one, carries
 * the token that buys it.
 */
public final class ProductInfo {
    public final JSONObject json;

    public ProductInfo(JSONObject json) {
        this.json = json;
    }

    public final Offer getOffer() {
        JSONArray offers = json.optJSONArray("offers");
        if (offers == null || offers.length() == 0) {
            return null;
        }
        JSONObject offer = offers.optJSONObject(0);
        return offer == null ? null : new Offer(offer.optString("offerToken", null));
    }

    public static final class Offer {
        public final String offerToken;

        public Offer(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
