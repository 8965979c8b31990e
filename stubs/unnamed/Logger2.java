// Stand-in for a renamed internal that the decompiled copies name under one name: WorkManager's
// logger (tags, debug lines), Material's theme check and OkHttp's certificate chain cleaner; only
// the members they call.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import androidx.work.Logger;
import java.util.List;

/**
 * Builds the log tags of the work classes and writes their debug lines; as a chain cleaner, a
 * subclass turns the certificates a server sent into a chain that ends at a trusted one.
 */
public abstract class Logger2 {
    private static final Logger2 INSTANCE = new Logger2() {
        @Override
        public List buildTrustedChain(String hostname, List chain) {
            throw new UnsupportedOperationException("not a chain cleaner");
        }
    };

    /** The theme attribute a Material component needs its theme to have. */
    public static final int[] THEME_ATTRS = {com.google.android.material.R.attr.colorPrimary};

    /**
     * Throws IllegalArgumentException, naming themeName, when the context's theme lacks one of
     * attrs.
     */
    public static void checkTheme(Context context, int[] attrs, String themeName) {
        TypedArray a = context.obtainStyledAttributes(attrs);
        try {
            for (int i = 0; i < attrs.length; i++) {
                if (!a.hasValue(i)) {
                    throw new IllegalArgumentException("The style on this component requires your app theme to be "
                            + themeName + " (or a descendant).");
                }
            }
        } finally {
            a.recycle();
        }
    }

    public static String tagWithPrefix(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String tagOf(String name) {
        return tagWithPrefix(name);
    }

    public static String createTag(String name) {
        return tagWithPrefix(name);
    }

    public static Logger2 get() {
        return INSTANCE;
    }

    public final void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public abstract List buildTrustedChain(String hostname, List chain);
}
