// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

/** Drops the registry's resolved providers when the system runs low on memory. */
public final class ProviderCallback implements ComponentCallbacks {
    public final ProviderRegistry registry;

    public ProviderCallback(ProviderRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
        this.registry.entries.clear();
    }
}
