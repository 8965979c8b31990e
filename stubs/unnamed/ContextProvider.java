// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;

/**
 * Makes the heartbeat storage of one app instance, named by its key.
 */
public final class ContextProvider implements Provider {
    public final Context context;
    public final String key;
    public final byte kind;

    public ContextProvider(Context context, String key, byte kind) {
        this.context = context;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new DatabaseHelper(context, key);
    }
}
