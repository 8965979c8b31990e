// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;

/**
 * An initialized app instance: the application context and the options it was set up with.
 */
public final class AppInstance {
    public final Context context;
    public final AppOptions options;

    public AppInstance(Context context, AppOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Fails when the instance was made without a context.
     */
    public void ensureInitialized() {
        if (context == null) {
            throw new IllegalStateException("The app instance is not initialized");
        }
    }
}
