// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The providers resolved so far, by key. */
public final class ProviderRegistry {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
