// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** MIME type helpers for choosing decoders. */
public final class ComponentUtil {
    /** The MIME type a decoder of another type can also play: Dolby Vision's base layer, or null. */
    public static String alternateMimeType(FormatInfo format) {
        if ("video/dolby-vision".equals(format.sampleMimeType) || "video/dolby-vision".equals(format.mimeType)) {
            return "video/hevc";
        }
        return null;
    }
}
