package unnamed;

import android.webkit.MimeTypeMap;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * A file sent with a live chat message: inline Base64 data or a URL, with its type, size and
 * SHA-256 once the server has stored it.
 */
public final class ChatAttachment {
    @SerializedName("type")
    public String type;

    @SerializedName("mime_type")
    public String mimeType;

    @SerializedName("url")
    public String url;

    @SerializedName("data")
    public String data;

    @SerializedName("size")
    public long size;

    @SerializedName("sha256")
    public String sha256;

    /**
     * The MIME type for a file name's extension, or application/octet-stream when unknown.
     */
    public static String mimeTypeFor(String name) {
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "application/octet-stream" : type;
    }

    /** Lower-case hex of the bytes. */
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return builder.toString();
    }
}
