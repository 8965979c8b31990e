/*
 * Forwards content-receiving calls from the compat wrapper types to the platform View methods.
 * performReceiveContent converts the compat payload to a platform ContentInfo, lets the view
 * consume it, and maps what is left back to compat form.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;

import java.util.Objects;

public abstract class ContentReceiverCompat {
    public static String[] getReceiveContentMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat contentInfoCompat) {
        ContentInfo contentInfo = contentInfoCompat.toContentInfo();
        Objects.requireNonNull(contentInfo);
        ContentInfo performReceiveContent = view.performReceiveContent(contentInfo);
        // Null means the view consumed everything; getting the same object back means nothing was
        // consumed, so the original wrapper is returned without rewrapping.
        if (performReceiveContent == null) {
            return null;
        }
        if (performReceiveContent == contentInfo) {
            return contentInfoCompat;
        }
        return ContentInfoCompat.toContentInfoCompat(performReceiveContent);
    }
}
