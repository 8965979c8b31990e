// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;

/** Registers a provider callback with the application. */
public final class ContextRegistrar {
    public static void register(Context context, ProviderCallback callback) {
        Context app = context.getApplicationContext();
        (app != null ? app : context).registerComponentCallbacks(callback);
    }
}
