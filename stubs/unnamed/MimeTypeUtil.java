// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** MIME type helpers of the media copies. */
public final class MimeTypeUtil {
    public static String normalize(String mimeType) {
        return StringUtils.normalize(mimeType);
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
