// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One named app instance with its options; all instances are kept in INSTANCES under LOCK.
 * Background-state listeners are told of changes while backgroundNotifyEnabled is set.
 */
public final class OptionsHolder {
    public static final Object LOCK = new Object();
    public static final Map<String, OptionsHolder> INSTANCES = new HashMap<>();

    public final String name;
    public final AppOptions appOptions;
    public final AtomicBoolean backgroundNotifyEnabled = new AtomicBoolean();
    public final CopyOnWriteArrayList<AppBackgroundListener> backgroundStateListeners = new CopyOnWriteArrayList<>();
    /** Gives the instance's ConnectivityAwareSyncer. */
    public final LazyValue syncerProvider;

    public OptionsHolder(String name, AppOptions appOptions, LazyValue syncerProvider) {
        this.name = name;
        this.appOptions = appOptions;
        this.syncerProvider = syncerProvider;
    }

    /**
     * Checks the instance is still usable before its options are read. Instances here are never
     * deleted, so every one is.
     */
    public final void ensureLoaded() {
    }

    /**
     * The key the instance's stored data is filed under: its name and app id.
     */
    public String getKey() {
        return name + "+" + appOptions.appId;
    }
}
