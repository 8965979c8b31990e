/*
 * Opens a ScopeStore under the "com.google.android.gms.appid" name with the app's context and
 * resolves a sender id. The sender id is gcmSenderId when that is set; otherwise it is taken from
 * the app id.
 */
package unnamed;

import android.content.Context;

public final class InstanceIdStore {
    public static final PrefKey publicKeyPrefix = new PrefKey("|S||P|");
    public static final PrefKey idKeyPrefix = new PrefKey("|S|id");
    public static final String[] defaultScopes = {"*", "FCM", "GCM", ""};
    public final ScopeStore store;
    public final String senderId;

    public InstanceIdStore(AppInstance app) {
        Object obj = ScopeStore.DEFAULT_KEY;
        // ensureInitialized is called before each read of the app's context or options.
        app.ensureInitialized();
        Context applicationContext = app.context;
        this.store = new ScopeStore(applicationContext, "com.google.android.gms.appid");
        app.ensureInitialized();
        AppOptions options = app.options;
        String str2 = options.gcmSenderId;
        if (str2 == null) {
            app.ensureInitialized();
            str2 = options.appId;
            // app ids of the form "1:<sender>:..." or "2:<sender>:..." carry the sender id in the second part
            if (str2.startsWith("1:") || str2.startsWith("2:")) {
                String[] split = str2.split(":");
                // Only an id with exactly four parts yields a sender; for example
                // "1:123:android:abc" gives "123", while three parts or an empty second part gives
                // null.
                if (split.length == 4) {
                    str2 = split[1];
                    if (str2.isEmpty()) {
                        str2 = null;
                    }
                } else {
                    str2 = null;
                }
            }
        }
        // An app id that starts with neither "1:" nor "2:" is kept whole as the sender id.
        this.senderId = str2;
    }
}
