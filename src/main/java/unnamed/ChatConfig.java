package unnamed;

import java.net.URI;

/**
 * The live chat's settings (token, chat and realtime URLs, allowed channel, media folder) and,
 * for the online payment form, the email, phone and coupon it checks with isValid.
 */
public final class ChatConfig {
    public String token = "";
    public String baseUrl = "";
    public String realtimeUrl = "";
    public String allowedChannel = "";
    public String mediaPath = "";
    /** The checkout page a token purchase hands back, opened in the browser. */
    public String checkoutUrl = "";

    public String message = "";
    public String status = "";
    public String phone = "";
    public String email = "";
    public Object coupon;

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * The URL as a URI; a blank or malformed one throws, naming the setting.
     */
    public static URI resolveUri(String url, String name) {
        if (isBlank(url)) {
            throw new IllegalArgumentException(name + " URL is required.");
        }
        try {
            return new URI(url.trim());
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid " + name + " URL.", e);
        }
    }

    /**
     * The live chat needs its token and both URLs.
     */
    public final void validate() {
        if (isBlank(token)) {
            throw new IllegalStateException("Live chat token is required.");
        }
        resolveUri(baseUrl, "Chat");
        resolveUri(realtimeUrl, "AppSyncHttp");
    }

    /**
     * The form needs a valid email address; message tells what is wrong.
     */
    public final boolean isValid() {
        if (isBlank(email) || !android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            message = "Please enter a valid email address.";
            return false;
        }
        return true;
    }
}
