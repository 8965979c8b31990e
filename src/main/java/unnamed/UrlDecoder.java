package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class UrlDecoder {

    // The URL-decoded text, or null when it does not decode.
    public static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return null;
        }
    }
}
