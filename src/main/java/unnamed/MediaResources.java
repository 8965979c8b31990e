/*
 * Holds shared static caches and URL patterns for media lookups, plus a helper that encodes a
 * Bitmap as PNG into an in-memory stream.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.regex.Pattern;

public abstract class MediaResources {
    public static final HashMap imageCache = new HashMap();
    public static final HashMap streamCache = new HashMap();
    public static final Pattern CUSTOM_URL_PATTERN = Pattern.compile("custom://(\\w+)/(\\w+)", Pattern.CASE_INSENSITIVE);
    public static final Pattern MEDIA_URL_PATTERN = Pattern.compile("^\\s*media://[a-z]+/(\\w+\\.\\w+)\\s*$", Pattern.CASE_INSENSITIVE);

    public static ByteArrayInputStream toPngStream(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect; the whole image is buffered in
        // memory before being wrapped for reading.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return new ByteArrayInputStream(output.toByteArray());
    }
}
